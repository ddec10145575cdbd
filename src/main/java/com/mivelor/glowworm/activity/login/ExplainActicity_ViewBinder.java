/*
 * Factory ButterKnife calls to build an ExplainActicity_ViewBinding that binds a given
 * ExplainActicity to its views.
 */
package com.mivelor.glowworm.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExplainActicity_ViewBinder implements ViewBinder<ExplainActicity> {
  @Override public Unbinder bind(Finder finder, ExplainActicity target, Object source) {
    return new ExplainActicity_ViewBinding<>(target, finder, source);
  }
}
