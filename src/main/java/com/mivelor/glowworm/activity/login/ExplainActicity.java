/*
 * A static screen that shows the explanation layout. It is started with a plain intent, registers
 * itself with MyApplication.exitApp, and its title back button simply finishes it.
 */
package com.mivelor.glowworm.activity.login;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;

public class ExplainActicity extends BaseActivity {

    /**
     * Started without a request code, so the caller gets no result back.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context,ExplainActicity.class));
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_explain;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }
}
