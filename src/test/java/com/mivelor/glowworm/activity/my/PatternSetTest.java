/*
 * Drives the memory-mode screen, opened with a mode and order as StudySetActicity would open it. A
 * preset tap, or a trip through the custom order screen via custom, changes the pending choice.
 * Saving goes through a confirmation dialog that stores the mode and order on the server and in
 * the preference. Back asks to save only when the pending choice differs from the one the screen
 * opened with, and cancelling each dialog has its own outcome. setting reads a field of the server
 * profile to show what was stored.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.WordUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PatternSetTest extends AppTestCase {

    /** Opened as StudySetActicity opens it: the current mode and order as extras. */
    private static PatternSetActicity open(String memoryModel, String memorySort) {
        // memorySort is passed as a string of section,flag pairs separated by semicolons, the form
        // this suite reads back.
        Intent intent = new Intent(app(), PatternSetActicity.class)
                .putExtra("memoryModel", memoryModel).putExtra("memorySort", memorySort);
        return Robolectric.buildActivity(PatternSetActicity.class, intent).setup().get();
    }

    /** Runs the custom order screen it starts (tapping one section, if given) and returns. */
    private static PatternSetActicity custom(PatternSetActicity pattern, String section) {
        click(pattern.findViewById(R.id.ll_pattern_custom));
        // The custom screen is built from the started intent, and its result is handed back so
        // that the pattern screen takes the new order.
        Intent asked = shadowOf(pattern).getNextStartedActivity();
        CustomActicity custom = Robolectric.buildActivity(CustomActicity.class, asked).setup().get();
        if (section != null) clickRow((RecyclerView) custom.findViewById(R.id.rv_custom), section);
        click(custom.findViewById(R.id.tv_right));
        shadowOf(pattern).receiveResult(asked, shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        return pattern;
    }

    /**
     * Taps a control and then answers the dialog it opens with the given button.
     */
    private static void click(PatternSetActicity pattern, int id, DialogAction answer) {
        click(pattern.findViewById(id));
        click(dialog().getActionButton(answer));
    }

    private static String setting(String name) throws Exception {
        return post("userInfo", "userId", AccountPref.getUserId(app())).getAsJsonObject("data").get(name).getAsString();
    }

    @Test
    public void presetAndCustomAreSavedAndStored() throws Exception {
        logIn("secret1");
        PatternSetActicity pattern = open("1", "1,1;2,1;3,1;4,1;6,1;5,1");
        click(pattern.findViewById(R.id.ll_pattern_know));
        click(pattern, R.id.tv_title_save, DialogAction.POSITIVE);
        waitFor(pattern::isFinishing);
        assertEquals("2", setting("memoryModel"));
        // The ll_pattern_know preset stores model 2 and this order, which is read back through
        // WordUtils.getMemorySort from the preference.
        assertEquals("1,1;2,0;3,1;4,1;5,0;6,0", WordUtils.getMemorySort(AccountPref.getMemorySort(app())));

        // Tapping 插图释义 turns section 1 off in the preset's order, which gives
        // 1,0;2,0;3,1;4,1;5,0;6,0.
        pattern = custom(open("2", "1,1;2,0;3,1;4,1;5,0;6,0"), "插图释义");
        click(pattern, R.id.tv_title_save, DialogAction.POSITIVE);
        waitFor(pattern::isFinishing);
        // A custom order is saved as model 4 together with the order.
        assertEquals("4 1,0;2,0;3,1;4,1;5,0;6,0", setting("memoryModel") + " " + setting("memorySort"));
        assertEquals("1,0;2,0;3,1;4,1;5,0;6,0", WordUtils.getMemorySort(AccountPref.getMemorySort(app())));
    }

    @Test
    public void leavingAsksToSaveOnlyWhenSomethingChanged() throws Exception {
        logIn("secret1");
        // Baseline, so that the check below proves no dialog was shown in between.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // A preset picked and then the original again, or custom kept with the same order: just closes.
        PatternSetActicity pattern = open("1", "1,1;2,1");
        click(pattern.findViewById(R.id.ll_pattern_pedant));
        click(pattern.findViewById(R.id.ll_pattern_tongue));
        click(pattern.findViewById(R.id.iv_title_back));
        assertTrue(pattern.isFinishing());
        // Custom returned without a tap gives the same order, so back closes at once.
        click((pattern = custom(open("4", "2,1;1,0"), null)).findViewById(R.id.iv_title_back));
        assertTrue(pattern.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Custom with another order: back asks; its cancel leaves without saving.
        pattern = custom(open("4", "2,1;1,0"), "汉语释义");
        click(pattern, R.id.iv_title_back, DialogAction.NEGATIVE);
        // dialog() still returns the last shown dialog after its button is pressed, so its text
        // can be checked.
        assertEquals("您有未保存的设置，是否保存？", dialog().getContentView().getText().toString());
        assertTrue(pattern.isFinishing());
        // The server still reports model 1, so cancel on the leave dialog saved nothing.
        assertEquals("1", setting("memoryModel"));
        // Another preset: save asks; its cancel keeps the screen.
        pattern = open("1", "1,1;2,1");
        click(pattern.findViewById(R.id.ll_pattern_know));
        click(pattern, R.id.tv_title_save, DialogAction.NEGATIVE);
        assertEquals("确定更换模式", dialog().getContentView().getText().toString());
        // Cancel on the save dialog keeps the screen open.
        assertFalse(pattern.isFinishing());
    }
}
