/*
 * Wires StudySetActicity to its layout. The constructor writes three labels into the activity's
 * fields and attaches click listeners that call back, dayCount, voice and pattern. Each clicked
 * view is kept in a field so unbind can detach its listener. unbind clears the fields, the
 * listeners and finally target, so a second call throws.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class StudySetActicity_ViewBinding<T extends StudySetActicity> implements Unbinder {
  protected T target;

  private View view2131558544;

  private View view2131558639;

  private View view2131558642;

  private View view2131558644;

  public StudySetActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error.
    target.tvDayCount = finder.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvWordVoice = finder.findRequiredViewAsType(source, R.id.tv_word_voice, "field 'tvWordVoice'", TextView.class);
    target.tvSetPattern = finder.findRequiredViewAsType(source, R.id.tv_set_pattern, "field 'tvSetPattern'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131558544 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_day_count, "method 'dayCount'");
    view2131558639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dayCount();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_voice, "method 'voice'");
    view2131558642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_pattern, "method 'pattern'");
    view2131558644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pattern();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields and listeners lets the views be released together with
    // the layout.
    target.tvDayCount = null;
    target.tvWordVoice = null;
    target.tvSetPattern = null;

    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558639.setOnClickListener(null);
    view2131558639 = null;
    view2131558642.setOnClickListener(null);
    view2131558642 = null;
    view2131558644.setOnClickListener(null);
    view2131558644 = null;

    // Cleared last; this is the marker that the check above tests.
    this.target = null;
  }
}
