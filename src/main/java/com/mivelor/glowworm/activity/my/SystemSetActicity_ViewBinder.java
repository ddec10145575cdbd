/*
 * Builds the SystemSetActicity_ViewBinding for the activity and source, returned as its Unbinder.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemSetActicity_ViewBinder implements ViewBinder<SystemSetActicity> {
  @Override public Unbinder bind(Finder finder, SystemSetActicity target, Object source) {
    return new SystemSetActicity_ViewBinding<>(target, finder, source);
  }
}
