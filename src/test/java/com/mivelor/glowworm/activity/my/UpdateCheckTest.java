/*
 * Checks the version row of the system settings against the server. When the server's version
 * equals the app's, a tap toasts that the app is current and opens no dialog. After the server is
 * raised to a newer version, the same tap opens the new-version dialog.
 */
package com.mivelor.glowworm.activity.my;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UpdateCheckTest extends AppTestCase {

    /**
     * Puts the server back to the app's own version, so later tests start with no update to offer.
     */
    @After
    public void sameVersionAgain() {
        server().setVersion("100", "1.0.0", "修复已知问题", "0");
    }

    @Test
    public void versionRowSaysLatestOrOffersTheUpdate() throws Exception {
        SystemSetActicity settings = Robolectric.buildActivity(SystemSetActicity.class).setup().get();
        click(settings.findViewById(R.id.rl_system_version));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Only the server changes here; the same screen is tapped again.
        server().setVersion("101", "1.0.1", "新功能", "0");
        click(settings.findViewById(R.id.rl_system_version));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本", dialog().getTitleView().getText().toString());
    }
}
