/*
 * Changes the bound phone in two rounds on one screen. Opened for a result from system settings,
 * the screen first checks a code sent to the current phone, and its button then turns to 绑定. The
 * same field then takes the new number and a second code. confirm reads each code from the test
 * server's record. The new binding is checked in the saved preference, by logging in with the new
 * number, and in the masked number that system settings shows once the result is handed back.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.widget.EditText;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.MD5Encoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChangePhoneTest extends AppTestCase {

    /** Asks for a code for the phone and types it in, then taps next. */
    private static void confirm(ChangePhoneActicity screen, String phone) throws Exception {
        // Cleared so that the wait below only sees the toast from this code request.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_send_code));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the app has the server's answer
        ((EditText) screen.findViewById(R.id.et_change_code)).setText(server().sentCode(phone));
        click(screen.findViewById(R.id.btn_change_phone));
    }

    @Test
    public void codeGoesToTheCurrentPhoneThenTheNewPhoneIsBound() throws Exception {
        String phone = logIn("secret1");
        SystemSetActicity system = Robolectric.buildActivity(SystemSetActicity.class).setup().get();
        click(system.findViewById(R.id.rl_system_change_phone));
        Intent asked = shadowOf(system).getNextStartedActivityForResult().intent;
        ChangePhoneActicity screen = Robolectric.buildActivity(ChangePhoneActicity.class, asked).setup().get();
        // Characters 0–2 and from index 7 on are kept, and the four between are shown as stars.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(screen, R.id.et_change_phone));

        confirm(screen, phone);
        // The button text 绑定 marks the second round, where the field holds the new number.
        waitFor(() -> "绑定".equals(text(screen, R.id.btn_change_phone)));
        String newPhone = newPhone();
        ((EditText) screen.findViewById(R.id.et_change_phone)).setText(newPhone);
        confirm(screen, newPhone);
        waitFor(screen::isFinishing);
        assertEquals(newPhone, AccountPref.getUserPhone(app()));
        // Logging in with the new number and the same password must give the same userId, so the
        // account was rebound rather than a new one made.
        assertEquals(AccountPref.getUserId(app()), post("login", "phone", newPhone, "password",
                MD5Encoder.encode("secret1")).getAsJsonObject("data").get("userId").getAsString());

        // The activity result is passed back by hand so that system settings refreshes its masked
        // number.
        shadowOf(system).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(newPhone.substring(0, 3) + "****" + newPhone.substring(7), text(system, R.id.tv_bind_phone));
    }
}
