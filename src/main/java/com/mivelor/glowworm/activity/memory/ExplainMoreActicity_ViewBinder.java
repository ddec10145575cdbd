/*
 * Gives ButterKnife the binder for ExplainMoreActicity: each bind call builds a new
 * ExplainMoreActicity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.mivelor.glowworm.activity.memory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExplainMoreActicity_ViewBinder implements ViewBinder<ExplainMoreActicity> {
  @Override
  public Unbinder bind(Finder finder, ExplainMoreActicity target, Object source) {
    return new ExplainMoreActicity_ViewBinding<>(target, finder, source);
  }
}
