/*
 * Hosts three tab fragments in one container and switches between them by hiding the current one
 * and adding or showing the target, so each fragment is created once and kept afterwards. initData
 * builds the fragments and shows the home one, and tab clicks wired by the generated binding call
 * switchContent. Back presses need a second press within two seconds to finish, tracked by a
 * static flag that a Timer resets. launch starts this activity and then calls exit on the shared
 * exitApp.
 */
package com.mivelor.glowworm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.OnClick;

import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.fragment.ChooseFragment;
import com.mivelor.glowworm.fragment.HomeFragment;
import com.mivelor.glowworm.fragment.MyFragment;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    public HomeFragment mHomeFragment;
    public ChooseFragment mChooseFragment;
    public MyFragment mMyFragment;
    private FragmentManager mFragmentManager;
    private Fragment currentFragment;
    /**
     * Static, so the flag is shared by all instances; it is set on the first back press and
     * cleared by the timer.
     */
    private static Boolean isExit = false;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
        MyApplication.exitApp.exit();
    }

    @Override
    protected int initLayout() {
        // Registers this activity with the shared exitApp before the layout is returned.
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        mHomeFragment = new HomeFragment();
        mChooseFragment = new ChooseFragment();
        mMyFragment = new MyFragment();
        switchContent(mHomeFragment);
    }

    public void switchContent(Fragment to) {
        this.mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = this.mFragmentManager.beginTransaction();
        // On the first call nothing is shown yet, so the target is only added, tagged with its
        // class name.
        if (this.currentFragment == null) {
            transaction.add(R.id.main_frameLayout, to, to.getClass().getName());
        } else if (!to.isAdded()) {
            transaction.hide(currentFragment).add(R.id.main_frameLayout, to, to.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(to);
        }
        currentFragment = to;
        transaction.commit();
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tab_one)
    public void tabOne() {
        switchContent(mHomeFragment);
    }

    @OnClick(R.id.tab_two)
    public void tabTwo() {
        switchContent(mChooseFragment);
    }

    @OnClick(R.id.tab_three)
    public void tabThree() {
        switchContent(mMyFragment);
    }

    /**
     * Not calling super means no fragment or view state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        // Back is handled here without super.onKeyDown, so finishing happens only through
        // exitBy2Click.
        return false;
    }

    // Press back twice to exit
    private void exitBy2Click() {
        // Example: a press at 0 ms sets the flag and shows the toast, a second press before 2000
        // ms finishes the activity, and after 2000 ms the timer has cleared the flag, so the next
        // press starts over.
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }
}
