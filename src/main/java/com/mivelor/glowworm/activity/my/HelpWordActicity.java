/*
 * Shows a help screen whose content comes wholly from the activity_help_word layout. The only
 * behaviour is registering with MyApplication.exitApp and closing when the title back view is
 * tapped.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;

/**
 * Static help text on how to use the app.
 */
public class HelpWordActicity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HelpWordActicity.class));
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_help_word;
    }

    /**
     * There is nothing to fill in, because the layout holds all of the help content.
     */
    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
