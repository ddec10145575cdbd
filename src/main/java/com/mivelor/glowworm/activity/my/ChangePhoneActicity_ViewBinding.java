/*
 * Looks up the change-phone screen's two input fields, send-code label and button by id, stores
 * them in the activity's fields, and forwards clicks on four views to code, next, back and help.
 * Each clickable view is also kept here so unbind can detach its listener. Unbind then clears the
 * activity's fields and may run only once; it throws if the bindings were already cleared.
 */
package com.mivelor.glowworm.activity.my;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class ChangePhoneActicity_ViewBinding<T extends ChangePhoneActicity> implements Unbinder {
    protected T target;

    private View tvSendCodeView;

    private View btnChangePhoneView;

    private View ivTitleBackView;

    private View tvBindHelpView;

    public ChangePhoneActicity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mEtChangePhone = finder.findRequiredViewAsType(source, R.id.et_change_phone, "field 'mEtChangePhone'", EditText.class);
        target.mEtChangeCode = finder.findRequiredViewAsType(source, R.id.et_change_code, "field 'mEtChangeCode'", EditText.class);
        // The send-code label is looked up once and serves both as the mTvSendCode field, after
        // castView checks that it is a TextView, and as a click target.
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'code'");
        target.mTvSendCode = finder.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_change_phone, "field 'mBtnNext' and method 'next'");
        target.mBtnNext = finder.castView(view, R.id.btn_change_phone, "field 'mBtnNext'", AppCompatButton.class);
        btnChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // The back and help views have no activity field; they are bound only for their clicks.
        view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bind_help, "method 'help'");
        tvBindHelpView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtChangePhone = null;
        target.mEtChangeCode = null;
        target.mTvSendCode = null;
        target.mBtnNext = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the target activity.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        btnChangePhoneView.setOnClickListener(null);
        btnChangePhoneView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvBindHelpView.setOnClickListener(null);
        tvBindHelpView = null;

        // Marks the binding as cleared, so a second unbind throws.
        this.target = null;
    }
}
