/*
 * Checks the "my" tab for a user who has signed in once through the server. It shows day 1 and 10
 * points. Each row opens its own screen, the night row opens none, and the contact row copies a
 * number and toasts.
 */
package com.mivelor.glowworm.fragment;

import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.my.*;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends AppTestCase {

    @Test
    public void myTabShowsDaysAndPointsAndOpensItsScreens() throws Exception {
        logIn("secret1");
        // Sends an empty word list with the sign flag set; that sign-in gives the day count and
        // points checked below.
        post("sendWords", "userId", AccountPref.getUserId(app()), "data", "[]", "sign", "1");
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.tab_three));
        waitFor(() -> "第1天".equals(text(main, R.id.tv_set_sign)));
        assertEquals("10", text(main, R.id.tv_set_integral));

        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Parallel arrays: the row at each index must open the class at the same index of screens.
        int[] rows = {R.id.rl_set_data, R.id.rl_set_integral, R.id.rl_set_sign, R.id.rl_set_study,
                R.id.rl_set_setting, R.id.rl_set_suggest, R.id.iv_title_help};
        Class<?>[] screens = {DataSetActicity.class, IntegralSetActicity.class, PunchCardActicity.class,
                StudySetActicity.class, SystemSetActicity.class, FeedbackActivity.class, HelpWordActicity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main.findViewById(R.id.rl_set_night));
        // The night row changes something in place and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.rl_set_qq));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }
}
