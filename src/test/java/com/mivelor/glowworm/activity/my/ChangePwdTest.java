/*
 * Drives the change-password screen: change fills both fields and taps the button, and login
 * checks the outcome against the server. A good change finishes the screen with a toast, and the
 * new password then logs in. A wrong old password comes back from the server as a toast and keeps
 * the screen open.
 */
package com.mivelor.glowworm.activity.my;

import android.widget.EditText;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.utils.MD5Encoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class ChangePwdTest extends AppTestCase {

    /**
     * Returns at once; callers wait on the toast or on finishing when the check involves a
     * request.
     */
    private static ChangePwdActicity change(String oldPwd, String newPwd) {
        ChangePwdActicity screen = Robolectric.buildActivity(ChangePwdActicity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_change_old_pwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.et_change_new_pwd)).setText(newPwd);
        click(screen.findViewById(R.id.btn_change_pwd));
        return screen;
    }

    private static String login(String phone, String pwd) throws Exception {
        // Returns the response's code field, which is "0000" for a successful login.
        return post("login", "phone", phone, "password", MD5Encoder.encode(pwd)).get("code").getAsString();
    }

    @Test
    public void passwordIsChanged() throws Exception {
        String phone = logIn("secret1");
        ChangePwdActicity screen = change("secret1", "secret22");
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0000", login(phone, "secret22"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByServerAndShortOneByTheCode() throws Exception {
        logIn("secret1");
        ChangePwdActicity wrong = change("secret9", "secret22");
        // The refusal arrives asynchronously, so the wait is on the toast text.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        change("secret1", "abc12");
        // abc12 has five characters, and the toast is checked without waiting, so this refusal
        // happens before any request.
        assertEquals("密码长度不小于6位", ShadowToast.getTextOfLatestToast());
    }
}
