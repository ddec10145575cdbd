/*
 * Gives Butter Knife the binding for SchoolActivity: bind returns a new SchoolActivity_ViewBinding
 * for target, finder and source.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolActivity_ViewBinder implements ViewBinder<SchoolActivity> {
  @Override public Unbinder bind(Finder finder, SchoolActivity target, Object source) {
    return new SchoolActivity_ViewBinding<>(target, finder, source);
  }
}
