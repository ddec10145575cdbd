/*
 * Exercises the shared word helper with lists built from JSON in the server's format. Rating a
 * word as known raises the learned count and moves on. A list whose learned count equals the last
 * index resumes at that word, and answering the last word ends the day. A second test clears the
 * singleton, fills the thread pool so the save must queue, and ends the session right after an
 * answer; the save must still land with the new count.
 */
package com.mivelor.glowworm.word;

import com.google.gson.Gson;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.http.response.WordModel.DataBean;
import com.mivelor.glowworm.http.response.WordModel.DataBean.WordsBean;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.InputUtil;
import com.mivelor.glowworm.utils.MyPoolThreadManager;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WordHelperTest extends AppTestCase {

    /** A day's list as the server sends it: words a, b, c... with ids 1, 2, 3... */
    private static DataBean day(int learnSum, int words) {
        // For example, day(2, 3) gives
        // {"learnSum":2,"words":[{"word_id":1,"word":"a"},{"word_id":2,"word":"b"},{"word_id":3,"word":"c"}]}.
        StringBuilder json = new StringBuilder("{\"learnSum\":" + learnSum + ",\"words\":[");
        for (int i = 0; i < words; i++) json.append(i > 0 ? "," : "").append("{\"word_id\":").append(i + 1)
                .append(",\"word\":\"").append((char) ('a' + i)).append("\"}");
        return new Gson().fromJson(json + "]}", DataBean.class);
    }

    private static WordsBean rate(WordsBean w, int state) {
        w.setWordState(state);
        return w;
    }

    @Test
    public void aKnownWordCountsAListResumesAtItsCountAndTheLastIndexEndsTheDay() {
        WordHelper helper = WordHelper.getInstance(app());
        helper.init(day(0, 3));
        // Rating 2 on the first word counts it as known: the helper returns b and the learned
        // count becomes 1.
        WordsBean b = helper.nextWord(rate(helper.getCurrentWord(), 2));
        assertEquals("b 1", b.getWord() + " " + helper.getLearnSum());

        helper.init(day(2, 3)); // left at the last word: it is served again
        WordsBean c = helper.getCurrentWord();
        assertEquals("c", c.getWord());
        assertNull(helper.nextWord(rate(c, 3))); // the last index ends the day whatever its rating
        assertTrue(helper.isComplete());
        assertEquals(3, helper.getLearnSum());
    }

    @Test
    public void aSessionEndedRightAfterAnAnswerStillSavesIt() throws Exception {
        Field kept = WordHelper.class.getDeclaredField("instance"); // as in a new process: the helper keeps this app
        kept.setAccessible(true);
        // With the static field cleared, getInstance builds a fresh helper that holds this test's
        // app.
        kept.set(null, null);
        WordHelper helper = WordHelper.getInstance(app());
        helper.init(day(0, 3));
        CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < 5; i++) { // the pool's threads are all at work, so the save waits its turn
            // Each task blocks on the latch until countDown, so the save queued by the answer
            // below cannot run before resetData.
            MyPoolThreadManager.getInstance().execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        helper.nextWord(rate(helper.getCurrentWord(), 2));
        helper.resetData();
        // The release lets the queued save run after the reset; a stored count of 1 shows it wrote
        // the state from before the reset.
        busy.countDown();
        File saved = app().getFileStreamPath(AccountPref.getUserId(app()) + "words.out");
        waitFor(saved::exists);
        assertEquals(1, new InputUtil<DataBean>().readObjectFromLocal(app(), saved.getName()).getLearnSum());
    }
}
