/*
 * Lets ButterKnife bind CustomActicity by creating a CustomActicity_ViewBinding from the target,
 * finder and source, returned as the Unbinder.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomActicity_ViewBinder implements ViewBinder<CustomActicity> {
  @Override
  public Unbinder bind(Finder finder, CustomActicity target, Object source) {
    return new CustomActicity_ViewBinding<>(target, finder, source);
  }
}
