/*
 * Connects AlterPwdActivity to its layout. The constructor finds the three EditTexts and the
 * send-code TextView, assigns them to the activity's fields, and attaches click listeners that
 * call sendCode, alter, back and help. Each clicked view is kept in a field so that unbind can
 * detach its listener later. unbind clears the activity's fields and views, and it throws if
 * called a second time.
 */
package com.mivelor.glowworm.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class AlterPwdActivity_ViewBinding<T extends AlterPwdActivity> implements Unbinder {
  protected T target;

  private View sendCodeView;

  private View alterView;

  private View backView;

  private View helpView;

  public AlterPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etAlterPhone = finder.findRequiredViewAsType(source, R.id.et_alter_phone, "field 'etAlterPhone'", EditText.class);
    target.etAlterCode = finder.findRequiredViewAsType(source, R.id.et_alter_code, "field 'etAlterCode'", EditText.class);
    target.etAlterPwd = finder.findRequiredViewAsType(source, R.id.et_alter_pwd, "field 'etAlterPwd'", EditText.class);
    View view;
    // tv_sendCode is both a bound field and a click target, so one required lookup serves both,
    // and castView checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks for a short time after one is
    // handled, which limits repeated code requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_alter_pwd, "method 'alter'");
    alterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_help, "method 'help'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks this binding as already cleared, so a second unbind fails fast instead
    // of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((AlterPwdActivity_ViewBinding) this).target = null;

    target.etAlterPhone = null;
    target.etAlterCode = null;
    target.etAlterPwd = null;
    target.tvSendCode = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    alterView.setOnClickListener(null);
    alterView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
