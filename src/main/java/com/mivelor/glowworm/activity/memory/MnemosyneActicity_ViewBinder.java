/*
 * Butter Knife binder that returns a MnemosyneActicity_ViewBinding built from the target, finder
 * and source, as the Unbinder.
 */
package com.mivelor.glowworm.activity.memory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MnemosyneActicity_ViewBinder implements ViewBinder<MnemosyneActicity> {
  @Override
  public Unbinder bind(Finder finder, MnemosyneActicity target, Object source) {
    return new MnemosyneActicity_ViewBinding<>(target, finder, source);
  }
}
