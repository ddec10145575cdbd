/*
 * Creates the ChangePwdActicity binding for a target and its view source, and returns it as the
 * Unbinder that later releases those views.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActicity_ViewBinder implements ViewBinder<ChangePwdActicity> {
  @Override public Unbinder bind(Finder finder, ChangePwdActicity target, Object source) {
    return new ChangePwdActicity_ViewBinding<>(target, finder, source);
  }
}
