package com.mivelor.glowworm.activity.login;

import android.widget.EditText;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.MD5Encoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /** Types phone and password into a new login screen, clicks login and waits for the answer. */
    static LoginActicity logInAs(String phone, String password) throws Exception {
        final LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        // Clearing earlier toasts lets the wait below tell this click's answer from a stale one.
        ShadowToast.reset();
        click(login.findViewById(R.id.btn_login));
        // Success finishes the screen and failure shows a toast; waitFor fails once its attempts
        // run out.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void rightPasswordOpensMainAndStoresTheUser() throws Exception {
        String phone = logIn("secret1");
        String userId = AccountPref.getUserId(app());
        // Only the app forgets the user, so the login below must get the id back from the server.
        AccountPref.removeUser(app());

        LoginActicity login = logInAs(phone, "secret1");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, AccountPref.getUserId(app()));
        assertEquals(phone, AccountPref.getUserPhone(app()));
        // Pins the digest produced for this password, so any change in MD5Encoder shows up here.
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", MD5Encoder.encode("secret1")); // sent as its MD5
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        String phone = logIn("secret1");
        AccountPref.removeUser(app());

        LoginActicity login = logInAs(phone, "secret2");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AccountPref.isLogon(app()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        login.onBackPressed();
        assertEquals("再按一次返回键退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Just over 2 s of real time passes. The second press then counts as a first press again,
        // and only the third press finishes.
        Thread.sleep(2100); // the screen reads the wall clock
        login.onBackPressed();
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
