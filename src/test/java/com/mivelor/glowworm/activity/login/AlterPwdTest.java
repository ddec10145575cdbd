package com.mivelor.glowworm.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.service.RegisterCodeTimerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlterPwdTest extends AppTestCase {

    @Test
    public void newPasswordByCodeThenMainAndItLogsIn() throws Exception {
        final String phone = logIn("secret1");
        // Only the app forgets the user; the account stays on the server, so the reset and the
        // later login find it.
        AccountPref.removeUser(app());
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        click(login.findViewById(R.id.tv_forgot_pwd));
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        final AlterPwdActivity alter = Robolectric.buildActivity(AlterPwdActivity.class, opened.intent).setup().get();

        ((EditText) alter.findViewById(R.id.et_alter_phone)).setText(phone);
        click(alter.findViewById(R.id.tv_sendCode));
        Intent started = shadowOf(alter).getNextStartedService();
        assertEquals(RegisterCodeTimerService.class.getName(), started.getComponent().getClassName());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the app has the server's answer
        ((EditText) alter.findViewById(R.id.et_alter_code)).setText(server().sentCode(phone));
        ((EditText) alter.findViewById(R.id.et_alter_pwd)).setText("secret2");
        click(alter.findViewById(R.id.btn_alter_pwd));
        waitFor(alter::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, AccountPref.getUserPhone(app()));
        // Hands the reset screen's result code back to login, as Android does when it finishes;
        // login then starts the main screen.
        shadowOf(login).receiveResult(opened.intent, shadowOf(alter).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A fresh login screen must accept the new password, which shows the server kept it.
        assertTrue(LoginTest.logInAs(phone, "secret2").isFinishing());
    }
}
