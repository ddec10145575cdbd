/*
 * Lets ButterKnife bind CityActivity by creating a CityActivity_ViewBinding from the target,
 * finder and source, returned as the Unbinder.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityActivity_ViewBinder implements ViewBinder<CityActivity> {
  @Override
  public Unbinder bind(Finder finder, CityActivity target, Object source) {
    return new CityActivity_ViewBinding<>(target, finder, source);
  }
}
