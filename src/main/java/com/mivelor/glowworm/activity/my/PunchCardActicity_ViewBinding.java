/*
 * Connects a PunchCardActicity to its layout. The constructor looks up six views, stores them in
 * the target's fields, and attaches debounced click listeners that call back and share. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * field and the target, so a second call throws.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class PunchCardActicity_ViewBinding<T extends PunchCardActicity> implements Unbinder {
  protected T target;

  private View view2131558544;

  private View view2131558626;

  public PunchCardActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of the wrong type, and the quoted
    // description names the field in that error.
    target.ecv_schedule = finder.findRequiredViewAsType(source, R.id.ecv_schedule, "field 'ecv_schedule'", ExpCalendarView.class);
    target.tvScheduleDay = finder.findRequiredViewAsType(source, R.id.tv_schedule_day, "field 'tvScheduleDay'", TextView.class);
    target.tvScheduleContinuous = finder.findRequiredViewAsType(source, R.id.tv_schedule_continuous, "field 'tvScheduleContinuous'", TextView.class);
    target.tvScheduleMouth = finder.findRequiredViewAsType(source, R.id.tv_schedule_mouth, "field 'tvScheduleMouth'", TextView.class);
    target.tvScheduleRight = finder.findRequiredViewAsType(source, R.id.tv_schedule_right, "field 'tvScheduleRight'", ImageView.class);
    target.tvScheduleLeft = finder.findRequiredViewAsType(source, R.id.tv_schedule_left, "field 'tvScheduleLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    // Kept so unbind can remove this listener later.
    view2131558544 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_share, "method 'share'");
    view2131558626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ecv_schedule = null;
    target.tvScheduleDay = null;
    target.tvScheduleContinuous = null;
    target.tvScheduleMouth = null;
    target.tvScheduleRight = null;
    target.tvScheduleLeft = null;

    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558626.setOnClickListener(null);
    view2131558626 = null;

    this.target = null;
  }
}
