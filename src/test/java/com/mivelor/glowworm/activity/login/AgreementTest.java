/*
 * Checks two things: tapping the agreement link on the register screen starts the agreement screen
 * and ticks the agreement box, and the agreement screen's back button finishes it.
 */
package com.mivelor.glowworm.activity.login;

import android.content.Intent;
import android.widget.CheckBox;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgreementTest extends AppTestCase {

    @Test
    public void opensFromRegisterTicksTheBoxAndClosesWithBack() {
        RegistActicity register = Robolectric.buildActivity(RegistActicity.class).setup().get();
        click(register.findViewById(R.id.tv_user_explain));
        Intent opened = shadowOf(register).getNextStartedActivity();
        assertEquals(ExplainActicity.class.getName(), opened.getComponent().getClassName());
        assertTrue(((CheckBox) register.findViewById(R.id.cb_user_explain)).isChecked());

        // The agreement screen is built from the intent that register started, so it sees what
        // register passed.
        ExplainActicity agreement = Robolectric.buildActivity(ExplainActicity.class, opened).setup().get();
        click(agreement.findViewById(R.id.iv_title_back));
        assertTrue(agreement.isFinishing());
    }
}
