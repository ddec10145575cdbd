/*
 * Factory ButterKnife calls to build an AlterPwdActivity_ViewBinding that binds a given
 * AlterPwdActivity to its views.
 */
package com.mivelor.glowworm.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterPwdActivity_ViewBinder implements ViewBinder<AlterPwdActivity> {
  @Override public Unbinder bind(Finder finder, AlterPwdActivity target, Object source) {
    return new AlterPwdActivity_ViewBinding<>(target, finder, source);
  }
}
