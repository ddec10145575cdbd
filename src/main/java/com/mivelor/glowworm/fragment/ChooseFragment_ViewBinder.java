/*
 * ButterKnife binder for ChooseFragment: bind passes the fragment, finder and source to a new
 * ChooseFragment_ViewBinding, returned as its Unbinder.
 */
package com.mivelor.glowworm.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class ChooseFragment_ViewBinder implements ViewBinder<ChooseFragment> {
  @Override
  public Unbinder bind(Finder finder, ChooseFragment target, Object source) {
    return new ChooseFragment_ViewBinding<>(target, finder, source);
  }
}
