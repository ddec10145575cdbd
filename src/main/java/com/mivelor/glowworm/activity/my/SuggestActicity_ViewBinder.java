/*
 * Builds the SuggestActicity_ViewBinding for the activity and source, returned as its Unbinder.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestActicity_ViewBinder implements ViewBinder<SuggestActicity> {
  @Override public Unbinder bind(Finder finder, SuggestActicity target, Object source) {
    return new SuggestActicity_ViewBinding<>(target, finder, source);
  }
}
