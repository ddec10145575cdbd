/*
 * Tests the register screen. Opened from login, it starts a countdown service on send-code. A
 * valid registration stores the user, and login then goes on to the main screen. Each invalid
 * input gives its own toast. fill types a whole form into the shared screen field. register clicks
 * the button and returns the toast that answers it.
 */
package com.mivelor.glowworm.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.service.RegisterCodeTimerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    /**
     * Each test sets this before fill or register reads it.
     */
    private RegistActicity screen;

    private void fill(String phone, String code, String password, boolean agreed) {
        ((EditText) screen.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_register_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_register_pwd)).setText(password);
        ((CheckBox) screen.findViewById(R.id.cb_user_explain)).setChecked(agreed);
    }

    /**
     * Resets toasts first, so both the wait and the returned text belong to this click alone.
     */
    private String register() throws Exception {
        ShadowToast.reset();
        click(screen.findViewById(R.id.btn_regist));
        waitFor(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerFromLoginThenMainOpens() throws Exception {
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        click(login.findViewById(R.id.tv_regist));
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(RegistActicity.class, opened.intent).setup().get();

        String phone = newPhone();
        ((EditText) screen.findViewById(R.id.et_register_phone)).setText(phone);
        TextView send = screen.findViewById(R.id.tv_sendCode);
        ShadowToast.reset();
        click(send);
        // The system runs the countdown service the screen started.
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(RegisterCodeTimerService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test creates this one and
        // delivers a single start command.
        Robolectric.buildService(RegisterCodeTimerService.class, started).create().startCommand(0, 1);
        idle();
        // Countdown trace: the label starts at 60 seconds. After 59 s of looper time it reads 1
        // second. One more second restores the send label and re-enables the button.
        assertEquals("60秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1秒后重发", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the server's answer to send-code

        fill(phone, server().sentCode(phone), "secret1", true);
        assertEquals("注册成功", register());
        assertEquals(phone, AccountPref.getUserPhone(app()));

        // Passes the register screen's result code to login as Android would; login then starts
        // the main screen.
        shadowOf(login).receiveResult(opened.intent, shadowOf(screen).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongInputsGiveTheirToasts() throws Exception {
        screen = Robolectric.buildActivity(RegistActicity.class).setup().get();
        String phone = newPhone();
        // Each fill breaks one field. For the phone, the cases are empty, one digit short, and the
        // right length but starting with 2. The password "12345" is one character under the
        // six-character minimum.
        fill("", "123456", "secret1", true);
        assertEquals("请输入手机号", register());
        fill(phone.substring(1), "123456", "secret1", true);
        assertEquals("您输入的手机号有误", register());
        fill("2" + phone.substring(1), "123456", "secret1", true);
        assertEquals("您输入的手机号有误", register());
        fill(phone, "123456", "", true);
        assertEquals("请输入密码", register());
        fill(phone, "123456", "12345", true);
        assertEquals("请输入6位至18位的密码", register());
        fill(phone, "", "secret1", true);
        assertEquals("请填写验证码", register());
        fill(phone, "123456", "secret1", false);
        assertEquals("请阅读并同意用户服务协议", register());
        post("sendCode", "phone", phone);
        String wrong = "123456".equals(server().sentCode(phone)) ? "654321" : "123456";
        fill(phone, wrong, "secret1", true);
        assertEquals("验证码错误", register());
        // None of the cases may finish the screen or log the user in.
        assertFalse(screen.isFinishing());
        assertFalse(AccountPref.isLogon(app()));
    }
}
