/*
 * Uploads one word with a check-in flag for a new user, then polls the points screen until it
 * shows 11.
 */
package com.mivelor.glowworm.activity.my;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntegralTest extends AppTestCase {

    @Test
    public void pointsScreenShowsTheUsersPoints() throws Exception {
        logIn("secret1");
        post("sendWords", "userId", AccountPref.getUserId(app()), "data", "[{\"word_id\":1,\"state\":\"0\"}]", "sign", "1");
        IntegralSetActicity points = Robolectric.buildActivity(IntegralSetActicity.class).setup().get();
        // Polled because the points arrive from a request after the screen is created.
        waitFor(() -> "11".equals(text(points, R.id.tv_integral)));
    }
}
