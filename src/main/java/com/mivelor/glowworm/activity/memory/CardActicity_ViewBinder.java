/*
 * Gives ButterKnife the binder for CardActicity: each bind call builds a new
 * CardActicity_ViewBinding and returns it as the Unbinder.
 */
package com.mivelor.glowworm.activity.memory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardActicity_ViewBinder implements ViewBinder<CardActicity> {
  @Override
  public Unbinder bind(Finder finder, CardActicity target, Object source) {
    return new CardActicity_ViewBinding<>(target, finder, source);
  }
}
