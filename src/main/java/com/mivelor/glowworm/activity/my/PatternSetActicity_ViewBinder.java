/*
 * Gives Butter Knife the binding for PatternSetActicity: bind wraps target, finder and source in a
 * new PatternSetActicity_ViewBinding.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatternSetActicity_ViewBinder implements ViewBinder<PatternSetActicity> {
  @Override public Unbinder bind(Finder finder, PatternSetActicity target, Object source) {
    return new PatternSetActicity_ViewBinding<>(target, finder, source);
  }
}
