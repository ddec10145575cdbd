/*
 * Factory ButterKnife calls to build a LoginActicity_ViewBinding that binds a given LoginActicity
 * to its views.
 */
package com.mivelor.glowworm.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActicity_ViewBinder implements ViewBinder<LoginActicity> {
  @Override public Unbinder bind(Finder finder, LoginActicity target, Object source) {
    return new LoginActicity_ViewBinding<>(target, finder, source);
  }
}
