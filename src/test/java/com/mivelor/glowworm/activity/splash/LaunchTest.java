/*
 * Follows the splash screen's routing. On a first run with the server down it still goes to the
 * intro, whose start button leads to login. Once the user is logged in and the server is at the
 * app's own version, it waits at least two seconds, then starts the main screen and finishes.
 */
package com.mivelor.glowworm.activity.splash;

import android.content.Intent;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.login.LoginActicity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstRunWithoutServerGoesToIntroThenLogin() throws Exception {
        // With no server the version check gets no answer, and the splash must still move on
        // instead of waiting forever.
        stopServer();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());

        // The intro is built from the intent the splash produced, as the system would launch it.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next[0]).setup().get();
        intro.findViewById(R.id.btn_intro_start).performClick();
        assertEquals(LoginActicity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameVersionLoggedInGoesToMainAfterTwoSeconds() throws Exception {
        logIn("secret1");
        // The clock starts before the splash is built, so the measured gap covers the whole delay.
        long start = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
