package com.mivelor.glowworm.activity.memory;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.my.PunchCardActicity;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CheckInTest extends AppTestCase {

    @Test
    public void checkInSendsTheResultsAndANeverAgainWordIsNotServedAgain() throws Exception {
        MnemosyneActicity m = MemorizeTest.startLearning("2", "1,1;2,1;3,1;4,1;6,1;5,1");
        String id = AccountPref.getUserId(app());
        click(m.findViewById(R.id.tv_top_hint)); // abandon: 太简单了，永不再现
        // Confirms the never-again dialog, then idles so the screen moves on to the next word.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        click(m.findViewById(R.id.tv_know)); // ability: 认识; the last word ends the day
        click(m.findViewById(R.id.btn_next));

        final CardActicity card = Robolectric.buildActivity(CardActicity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        click(card.findViewById(R.id.button2));
        waitFor(card::isFinishing);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PunchCardActicity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        JsonArray signed = post("signInfo", "userId", id).getAsJsonArray("data");
        // The first sign-in record must carry today's local date.
        assertEquals(LocalDate.now().toString(), signed.get(0).getAsJsonObject().get("signDate").getAsString());
        post("saveDailyWords", "userId", id, "dailyWords", "20");
        String next = post("getWords", "userId", id).getAsJsonObject("data").getAsJsonArray("words").toString();
        // The word marked never-again must be missing from the next batch.
        assertFalse(next.contains("\"abandon\""));
        // Counts word_id keys as split pieces minus one; nine are expected after daily words is
        // set to 20.
        assertEquals(9, next.split("\"word_id\"").length - 1);

        // With the day checked in, the same home screen's start button must show the day-done
        // toast.
        click(MemorizeTest.main.findViewById(R.id.rl_home_start)); // back on home, the day is done
        assertEquals("今天任务已完成", ShadowToast.getTextOfLatestToast());
    }
}
