/*
 * Connects RegistActicity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view, casts it into the matching field, and keeps every
 * clickable view in a private field so unbind can later detach its listener. Clicks go through
 * DebouncingOnClickListener, which drops repeat clicks that arrive before the main thread has
 * re-enabled it. unbind clears the activity's fields, removes the listeners and can run only once
 * per binding.
 */
package com.mivelor.glowworm.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class RegistActicity_ViewBinding<T extends RegistActicity> implements Unbinder {
  /**
   * Activity being bound; set to null at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View view2131558548;

  private View view2131558544;

  private View view2131558550;

  private View view2131558634;

  private View view2131558638;

  public RegistActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view is not of the
    // given class; the text names the field in that error.
    target.etRegisterPhone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterCode = finder.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPwd = finder.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    // tv_sendCode is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view2131558548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.cbUserExplain = finder.findRequiredViewAsType(source, R.id.cb_user_explain, "field 'cbUserExplain'", CheckBox.class);
    // The back, help, agreement-text and register views are click targets only, so they get a
    // listener and are kept, but no field is assigned.
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_help, "method 'help'");
    view2131558550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_explain, "method 'explain'");
    view2131558634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.explain();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regist, "method 'regist'");
    view2131558638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.etRegisterPwd = null;
    target.tvSendCode = null;
    target.cbUserExplain = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // classes that call its methods.
    view2131558548.setOnClickListener(null);
    view2131558548 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;
    view2131558634.setOnClickListener(null);
    view2131558634 = null;
    view2131558638.setOnClickListener(null);
    view2131558638 = null;

    this.target = null;
  }
}
