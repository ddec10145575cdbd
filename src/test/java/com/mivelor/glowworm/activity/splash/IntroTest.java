/*
 * Creates the intro screen once without pressing anything. A splash started afterwards then goes
 * to login instead of the intro, so creating the intro is enough to mark it as seen.
 */
package com.mivelor.glowworm.activity.splash;

import android.content.Intent;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.activity.login.LoginActicity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class IntroTest extends AppTestCase {

    @Test
    public void shownOnceThenTheSplashGoesToLogin() throws Exception {
        Robolectric.buildActivity(IntroActivity.class, new Intent(app(), IntroActivity.class)).setup();

        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The splash starts its next screen after a delay, so the test polls and keeps the intent
        // it finds.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(LoginActicity.class.getName(), next[0].getComponent().getClassName());
    }
}
