/*
 * Binds PatternSetActicity's three pattern radio buttons and its custom-selection text, and
 * connects six click targets. Back and save go to their own methods, and the four pattern rows all
 * go to onClick(View). Because the clicked view is passed on, the target tells the rows apart by
 * view id. unbind() nulls the four fields and removes all six listeners. It throws if called again
 * after the bindings are cleared.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class PatternSetActicity_ViewBinding<T extends PatternSetActicity> implements Unbinder {
  protected T target;

  private View view2131558544;

  private View view2131558742;

  private View view2131558743;

  private View view2131558744;

  private View view2131558745;

  private View view2131558746;

  public PatternSetActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type; views bound before the
    // failing one stay assigned.
    target.rbPatternTongue = finder.findRequiredViewAsType(source, R.id.rb_pattern_tongue, "field 'rbPatternTongue'", RadioButton.class);
    target.rbPatternKnow = finder.findRequiredViewAsType(source, R.id.rb_pattern_know, "field 'rbPatternKnow'", RadioButton.class);
    target.rbPatternPedant = finder.findRequiredViewAsType(source, R.id.rb_pattern_pedant, "field 'rbPatternPedant'", RadioButton.class);
    target.tvSelectCustom = finder.findRequiredViewAsType(source, R.id.tv_select_custom, "field 'tvSelectCustom'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Save sits in the title bar, so the choice is kept only when the user taps it.
    view = finder.findRequiredView(source, R.id.tv_title_save, "method 'save'");
    view2131558742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The four row containers share one handler; the row is passed as p0 so the target can tell
    // which one was tapped.
    view = finder.findRequiredView(source, R.id.ll_pattern_tongue, "method 'onClick'");
    view2131558743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pattern_know, "method 'onClick'");
    view2131558744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pattern_pedant, "method 'onClick'");
    view2131558745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom row goes through the same onClick as the three fixed patterns.
    view = finder.findRequiredView(source, R.id.ll_pattern_custom, "method 'onClick'");
    view2131558746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the four fields are cleared here; the row views themselves are released through their
    // listener fields below.
    target.rbPatternTongue = null;
    target.rbPatternKnow = null;
    target.rbPatternPedant = null;
    target.tvSelectCustom = null;

    // Every listener captures target, so all six are removed to let the activity be released.
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558742.setOnClickListener(null);
    view2131558742 = null;
    view2131558743.setOnClickListener(null);
    view2131558743 = null;
    view2131558744.setOnClickListener(null);
    view2131558744 = null;
    view2131558745.setOnClickListener(null);
    view2131558745 = null;
    view2131558746.setOnClickListener(null);
    view2131558746 = null;

    this.target = null;
  }
}
