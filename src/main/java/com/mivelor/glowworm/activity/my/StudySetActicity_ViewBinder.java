/*
 * Builds the StudySetActicity_ViewBinding that wires the activity's views and clicks, returned as
 * its Unbinder.
 */
package com.mivelor.glowworm.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudySetActicity_ViewBinder implements ViewBinder<StudySetActicity> {
  @Override public Unbinder bind(Finder finder, StudySetActicity target, Object source) {
    return new StudySetActicity_ViewBinding<>(target, finder, source);
  }
}
