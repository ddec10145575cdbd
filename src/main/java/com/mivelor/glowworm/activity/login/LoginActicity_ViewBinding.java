/*
 * Connects LoginActicity to its layout. It injects the phone and password EditTexts and attaches
 * debouncing click listeners to the forgot-password, register and login views, which call
 * forgotPwd, regist and login. unbind clears the injected fields, detaches each listener and
 * throws if it is called twice.
 */
package com.mivelor.glowworm.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class LoginActicity_ViewBinding<T extends LoginActicity> implements Unbinder {
  protected T target;

  private View forgotPwdView;

  private View registView;

  private View loginView;

  public LoginActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw when the layout lacks the id, so a layout that doesn't match fails at
    // bind time instead of at first use.
    target.etLoginPhone = finder.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPwd = finder.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_forgot_pwd, "method 'forgotPwd'");
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'regist'");
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
    // Debouncing limits rapid repeat taps on the login button from sending several login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled first, so this check turns a second unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((LoginActicity_ViewBinding) this).target = null;

    target.etLoginPhone = null;
    target.etLoginPwd = null;

    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
    registView.setOnClickListener(null);
    registView = null;
    loginView.setOnClickListener(null);
    loginView = null;

  }
}
