/*
 * Gives Butter Knife the binding for PunchCardActicity: bind returns a new
 * PunchCardActicity_ViewBinding for target, finder and source.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PunchCardActicity_ViewBinder implements ViewBinder<PunchCardActicity> {
  @Override public Unbinder bind(Finder finder, PunchCardActicity target, Object source) {
    return new PunchCardActicity_ViewBinding<>(target, finder, source);
  }
}
