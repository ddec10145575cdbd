/*
 * Base activity whose onCreate runs a fixed order of steps. It first stores itself in mContext. It
 * then inflates the layout from initLayout and binds it with ButterKnife. Only after that does it
 * call the initData, setView and setListener hooks. onDestroy removes the activity from
 * MyApplication.exitApp.
 */
package com.mivelor.glowworm.base;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.mivelor.glowworm.MyApplication;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in initBase before setContentView runs, because setContentView inflates through it and
     * would hit a null field otherwise.
     */
    protected BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
        // Goes through the final override below, so views are bound before initData, setView and
        // setListener touch them.
        setContentView(initLayout());
        initData();
        setView();
        setListener();
    }

    /**
     * 初始化基本的配置
     */
    private void initBase() {
        mContext = this;
    }

    protected abstract int initLayout();

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        // With a null parent, the layout_ attributes on the XML root are not applied to the
        // inflated view.
        View view = mContext.getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(view);
        ButterKnife.bind(this, view); // must use this after super.setContentView(....)
    }

    protected void initData() {
    }

    protected abstract void setView();

    protected abstract void setListener();

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.exitApp.removeActivity(this);
    }
}
