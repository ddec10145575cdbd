/*
 * Shows the first-run introduction and records, as soon as the view is set up, that the app has
 * run. The start button opens login and closes this screen. Because the flag is written in
 * setView, leaving without tapping start still counts as having run.
 */
package com.mivelor.glowworm.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.login.LoginActicity;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.pref.AppPref;

/**
 * First-run intro: marks the app as run, so it is shown once, then goes on to login.
 */
public class IntroActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IntroActivity.class));
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_intro;
    }

    @Override
    protected void setView() {
        // The flag is set when the screen appears, not when start is tapped.
        AppPref.setAlreadyRun(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_intro_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is launched before finish(), so going back from login leaves the app
                // instead of returning to the intro.
                LoginActicity.launch(IntroActivity.this);
                finish();
            }
        });
    }
}
