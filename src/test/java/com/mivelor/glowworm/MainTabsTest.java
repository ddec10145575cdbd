/*
 * Checks that the main screen's three tabs switch by hiding and showing fragments that all stay
 * added. It also checks that back must be pressed twice within a short window to finish the
 * screen.
 */
package com.mivelor.glowworm;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestCase {

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void tabsSwitchByHideAndShowAndBackTwiceWithinTwoSecondsLeaves() throws Exception {
        logIn("secret1");
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.tab_two));
        click(main.findViewById(R.id.tab_three));
        assertTrue(main.mHomeFragment.isHidden() && main.mChooseFragment.isHidden());
        assertFalse(main.mMyFragment.isHidden());
        // Going back to tab one keeps all three fragments added and hides the other two.
        click(main.findViewById(R.id.tab_one));
        assertTrue(main.mHomeFragment.isAdded() && main.mChooseFragment.isAdded() && main.mMyFragment.isAdded());
        assertFalse(main.mHomeFragment.isHidden());
        assertTrue(main.mChooseFragment.isHidden() && main.mMyFragment.isHidden());

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Once the window has passed, the next press counts as a first press again, so only the
        // third press finishes.
        Thread.sleep(3000); // the window (a 2 s timer) has passed
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }
}
