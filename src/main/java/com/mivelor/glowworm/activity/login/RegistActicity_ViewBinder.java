/*
 * Gives ButterKnife the binder for RegistActicity: each bind call builds a new
 * RegistActicity_ViewBinding and returns it as the Unbinder.
 */
package com.mivelor.glowworm.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistActicity_ViewBinder implements ViewBinder<RegistActicity> {
  @Override
  public Unbinder bind(Finder finder, RegistActicity target, Object source) {
    return new RegistActicity_ViewBinding<>(target, finder, source);
  }
}
