/*
 * Wires SystemSetActicity to its layout. The constructor fills the version and phone labels and
 * attaches click listeners that call changePwd, version, changePhone, back, exit and qq. Each
 * clicked view is kept in its own field, because unbind must later detach exactly those listeners.
 * unbind clears the fields, then the listeners, then target, so it can run only once.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class SystemSetActicity_ViewBinding<T extends SystemSetActicity> implements Unbinder {
  protected T target;

  private View view2131558651;

  private View view2131558655;

  private View view2131558652;

  private View view2131558544;

  private View view2131558660;

  private View view2131558658;

  public SystemSetActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if either id is missing or not a TextView, naming the field in the message.
    target.mTvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvBindPhone = finder.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    // One local is reused for each clickable view; its field copy is what unbind uses.
    View view;
    view = finder.findRequiredView(source, R.id.rl_system_change_pwd, "method 'changePwd'");
    view2131558651 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so one tap
    // cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_system_version, "method 'version'");
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.version();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_system_change_phone, "method 'changePhone'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Logout gets the same debouncing, so one tap shows only one confirmation dialog.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_qq, "method 'qq'");
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, and a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersionName = null;
    target.mTvBindPhone = null;

    // Each listener is removed before its view reference is dropped; the views come from the
    // fields set in the constructor.
    view2131558651.setOnClickListener(null);
    view2131558651 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;

    // Cleared last, so the guard above catches any repeat call.
    this.target = null;
  }
}
