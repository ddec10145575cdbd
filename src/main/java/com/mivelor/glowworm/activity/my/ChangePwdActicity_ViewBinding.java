/*
 * Stores the change-password screen's old and new password fields in the activity, and routes
 * clicks on the back view to back and on the change button to change. Both clickable views are
 * kept here only so unbind can remove their listeners. Unbind nulls the activity's fields and this
 * binding's references, and throws if it runs a second time.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class ChangePwdActicity_ViewBinding<T extends ChangePwdActicity> implements Unbinder {
    protected T target;

    private View ivTitleBackView;

    private View btnChangePwdView;

    public ChangePwdActicity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.et_change_old_pwd = finder.findRequiredViewAsType(source, R.id.et_change_old_pwd, "field 'et_change_old_pwd'", EditText.class);
        target.et_change_new_pwd = finder.findRequiredViewAsType(source, R.id.et_change_new_pwd, "field 'et_change_new_pwd'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_change_pwd, "method 'change'");
        btnChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_change_old_pwd = null;
        target.et_change_new_pwd = null;

        // Each listener is cleared before its reference is dropped, since the listener holds the
        // target activity.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        btnChangePwdView.setOnClickListener(null);
        btnChangePwdView = null;

        this.target = null;
    }
}
