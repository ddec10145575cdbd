/*
 * Drives the system settings screen from stored account values. It shows the version and a masked
 * phone, opens the password screen and copies a fixed number to the clipboard. After the exit
 * confirmation it clears the login, starts the login screen and finishes itself. A second instance
 * built afterwards finds no phone: it shows none, and its change-phone row starts no screen.
 */
package com.mivelor.glowworm.activity.my;

import android.content.ClipboardManager;
import android.content.Context;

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

    @Test
    public void systemSettingsShowVersionAndPhoneOpenScreensCopyAndLogOut() {
        AccountPref.putUserId(app(), "42");
        AccountPref.putUserPhone(app(), "13812345678");
        SystemSetActicity system = Robolectric.buildActivity(SystemSetActicity.class).setup().get();
        assertEquals("V1.0.0", text(system, R.id.tv_version_name));
        // The mask keeps the first three and the last four of the eleven digits and puts four
        // stars between them, so 13812345678 becomes 138****5678.
        assertEquals("138****5678", text(system, R.id.tv_bind_phone));
        click(system.findViewById(R.id.rl_system_change_pwd));
        assertEquals(ChangePwdActicity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());

        click(system.findViewById(R.id.rl_add_qq));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100010001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(system.findViewById(R.id.btn_exit));
        // The exit button only opens a confirmation dialog; its positive button is what logs out.
        click(dialog().getActionButton(DialogAction.POSITIVE));
        assertEquals(LoginActicity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AccountPref.isLogon(app()));
        assertTrue(system.isFinishing());

        // No phone stored: none shown, and the change phone row opens nothing.
        system = Robolectric.buildActivity(SystemSetActicity.class).setup().get();
        assertEquals("", text(system, R.id.tv_bind_phone));
        click(system.findViewById(R.id.rl_system_change_phone));
        assertNull(shadowOf(system).getNextStartedActivity());
    }
}
