/*
 * Drives the study settings screen. It loads the profile from the server, writes the daily count
 * only when the chosen value differs from the shown one, shows the chosen voice, and reloads the
 * profile when memory mode returns. choose opens a row's dialog, taps an item and confirms.
 * dailyWords reads the server's value, to show whether a request went out.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StudySetTest extends AppTestCase {

    private static String dailyWords() throws Exception {
        return post("userInfo", "userId", AccountPref.getUserId(app())).getAsJsonObject("data").get("dailyWords").getAsString();
    }

    private static void choose(StudySetActicity study, int row, String item) {
        click(study.findViewById(row));
        clickRow(dialog().getRecyclerView(), item);
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void dailyCountIsSentOnlyWhenChangedVoiceAndModeReload() throws Exception {
        logIn("secret1");
        String userId = AccountPref.getUserId(app());
        post("saveDailyWords", "userId", userId, "dailyWords", "100");
        StudySetActicity study = Robolectric.buildActivity(StudySetActicity.class).setup().get();
        // Polled, since the count arrives from the profile request.
        waitFor(() -> "100".equals(text(study, R.id.tv_day_count)));
        assertEquals("默认模式", text(study, R.id.tv_set_pattern));

        // The shown daily count (not the check-in days, 0) chosen again: nothing is sent.
        post("saveDailyWords", "userId", userId, "dailyWords", "50");
        choose(study, R.id.rl_set_day_count, "100");
        // The sleep and idle give any request time to finish. No toast and a server still at 50
        // show that none was made.
        Thread.sleep(300);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("50", dailyWords());
        choose(study, R.id.rl_set_day_count, "150");
        // A different count is sent, and the toast says it applies next time.
        waitFor(() -> "设置成功,下次生效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("150", text(study, R.id.tv_day_count));
        assertEquals("150", dailyWords());

        choose(study, R.id.rl_set_voice, "英音");
        // The voice choice appears at once, with no server check here.
        assertEquals("英音", text(study, R.id.tv_word_voice));

        // Back from memory mode the profile is reloaded.
        click(study.findViewById(R.id.rl_set_pattern));
        Intent pattern = shadowOf(study).getNextStartedActivity();
        assertEquals(PatternSetActicity.class.getName(), pattern.getComponent().getClassName());
        // The server's mode is changed while memory mode is open, so the reload after the result
        // is visible.
        post("studySetting", "userId", userId, "memoryModel", "2", "memorySort", "1,1;2,0");
        shadowOf(study).receiveResult(pattern, 0, null);
        // Any result, here code 0 with no data, triggers the reload, and model 2 then reads as
        // 英文模式.
        waitFor(() -> "英文模式".equals(text(study, R.id.tv_set_pattern)));
    }
}
