package com.mivelor.glowworm.activity.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.login.LoginActicity;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SystemSetTest extends AppTestCase {

    private static SystemSetActicity open(String phone) {
        AccountPref.putUserPhone(app(), phone);
        return Robolectric.buildActivity(SystemSetActicity.class).setup().get();
    }

    private static Intent changePhone(SystemSetActicity system) {
        click(system.findViewById(R.id.rl_system_change_phone));
        return shadowOf(system).getNextStartedActivityForResult().intent;
    }

    @Test
    public void systemSettingsShowVersionAndPhoneOpenScreensCopyAndLogOut() {
        AccountPref.putUserId(app(), "42");
        SystemSetActicity system = open("13812345678");
        assertEquals("V1.0.0", text(system, R.id.tv_version_name));
        assertEquals("138****5678", text(system, R.id.tv_bind_phone));
        click(system.findViewById(R.id.rl_system_change_pwd));
        assertEquals(ChangePwdActicity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ChangePhoneActicity.class.getName(), changePhone(system).getComponent().getClassName());

        click(system.findViewById(R.id.rl_add_qq));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100010001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(system.findViewById(R.id.btn_exit));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        assertEquals(LoginActicity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AccountPref.isLogon(app()));
        assertEquals("", AccountPref.getUserPhone(app()));
        assertTrue(system.isFinishing());
    }

    @Test
    public void phoneIsMaskedAndRefreshedOnlyByAPhoneChange() {
        SystemSetActicity system = open("13812345678");
        AccountPref.putUserPhone(app(), "15900001111");
        shadowOf(system).receiveResult(changePhone(system), android.app.Activity.RESULT_CANCELED, null);
        assertEquals("138****5678", text(system, R.id.tv_bind_phone));
        shadowOf(system).receiveResult(changePhone(system), ChangePhoneActicity.SUCCESS, null);
        assertEquals("159****1111", text(system, R.id.tv_bind_phone));

        // No phone stored: nothing shown, and the change phone row opens nothing.
        system = open("");
        assertEquals("", text(system, R.id.tv_bind_phone));
        click(system.findViewById(R.id.rl_system_change_phone));
        assertNull(shadowOf(system).getNextStartedActivityForResult());
    }
}
