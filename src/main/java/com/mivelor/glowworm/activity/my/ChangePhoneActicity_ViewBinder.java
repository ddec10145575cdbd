/*
 * Creates the ChangePhoneActicity binding for a target and its view source, and returns it as the
 * Unbinder that later releases those views.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActicity_ViewBinder implements ViewBinder<ChangePhoneActicity> {
  @Override public Unbinder bind(Finder finder, ChangePhoneActicity target, Object source) {
    return new ChangePhoneActicity_ViewBinding<>(target, finder, source);
  }
}
