/*
 * Wires MyFragment to its layout. The constructor looks up two label views and nine clickable
 * views in source, stores the labels in the fragment's fields, and attaches click listeners that
 * call the matching fragment method. Each clickable view is kept in its own field so that unbind()
 * can remove the listener later. unbind() may run only once; it clears every field it set and then
 * drops the fragment reference.
 */
package com.mivelor.glowworm.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * This and the following view fields exist only so that unbind() can reach the views and clear
   * their listeners.
   */
  private View view2131558723;

  private View view2131558724;

  private View view2131558726;

  private View view2131558728;

  private View view2131558648;

  private View view2131558730;

  private View view2131558731;

  private View view2131558733;

  private View view2131558722;

  /**
   * The findRequired lookups throw if an id is missing from source, so a layout without any of
   * these ids fails at bind time rather than on click.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching field before the
    // next lookup overwrites it.
    View view;
    target.tvSetIntegral = finder.findRequiredViewAsType(source, R.id.tv_set_integral, "field 'tvSetIntegral'", TextView.class);
    target.tvSetSign = finder.findRequiredViewAsType(source, R.id.tv_set_sign, "field 'tvSetSign'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_set_data, "method 'data'");
    view2131558723 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, then calls
    // doClick, which forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.data();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_integral, "method 'integral'");
    view2131558724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integral();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_sign, "method 'sign'");
    view2131558726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_study, "method 'study'");
    view2131558728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.study();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_setting, "method 'setting'");
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_night, "method 'night'");
    view2131558730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.night();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_suggest, "method 'suggest'");
    view2131558731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggest();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_qq, "method 'qq'");
    view2131558733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_help, "method 'help'");
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  /**
   * Reverses the constructor: it clears the two label fields and removes all nine listeners so the
   * views no longer hold the fragment. It then nulls target, so a repeat call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSetIntegral = null;
    target.tvSetSign = null;

    view2131558723.setOnClickListener(null);
    view2131558723 = null;
    view2131558724.setOnClickListener(null);
    view2131558724 = null;
    view2131558726.setOnClickListener(null);
    view2131558726 = null;
    view2131558728.setOnClickListener(null);
    view2131558728 = null;
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558730.setOnClickListener(null);
    view2131558730 = null;
    view2131558731.setOnClickListener(null);
    view2131558731 = null;
    view2131558733.setOnClickListener(null);
    view2131558733 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;

    this.target = null;
  }
}
