package com.mivelor.glowworm.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    // Creates the binding that fills the target's views and click listeners.
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
