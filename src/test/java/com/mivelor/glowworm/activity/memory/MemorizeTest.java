/*
 * Drives one day of learning for a new user, from the home start button through the memorize
 * screen until it finishes and starts the card screen. startLearning sets the book, daily count
 * and memory order on the test server before home loads, because home fetches the day's words with
 * those settings. After each answer, counts checks the four counters and the bar's weights against
 * a hand-traced tally. The tally moves as follows: abandon is known, ability is missed and goes to
 * the end, absorb is too easy, accept is known and then undone, then ability and accept are known.
 */
package com.mivelor.glowworm.activity.memory;

import android.content.Intent;
import android.media.SoundPool;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.http.response.WordModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemorizeTest extends AppTestCase {

    /**
     * Static so the start helper can hand the home screen back; it always holds the activity from
     * the latest startLearning call.
     */
    static MainActivity main;

    /** A new user with book cet4-1, the daily count and memory order set, taps start on home. */
    static MnemosyneActicity startLearning(String dailyWords, String memorySort) throws Exception {
        logIn("secret1");
        String id = AccountPref.getUserId(app());
        post("selectWord", "userId", id, "wordBookId", "cet4-1");
        post("saveDailyWords", "userId", id, "dailyWords", dailyWords);
        // Model 4 is the value PatternSetTest expects after a custom order is saved, so the given
        // memorySort is what the memorize screen follows.
        post("studySetting", "userId", id, "memoryModel", "4", "memorySort", memorySort);
        main = startMain().get();
        // Home must show its word block, meaning the day's words are loaded, before start is
        // tapped. The tap only records an intent, and that intent is used to build the memorize
        // screen.
        waitFor(() -> main.findViewById(R.id.ll_home_word).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.rl_home_start));
        return Robolectric.buildActivity(MnemosyneActicity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** know, once known, left, not known: the counters' texts and the bar's weights. */
    private static void counts(MnemosyneActicity m, int... want) {
        // Each counter's number is also its LinearLayout weight, so the bar segments are checked
        // with a delta of 0. For example, 1,0,3,0 means one part known and three parts left.
        int[] ids = {R.id.tv_mnemosyne_one, R.id.tv_mnemosyne_two, R.id.tv_mnemosyne_three, R.id.tv_mnemosyne_four};
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(want[i]), text(m, ids[i]));
            assertEquals(want[i], ((LinearLayout.LayoutParams) m.findViewById(ids[i]).getLayoutParams()).weight, 0f);
        }
    }

    @Test
    public void learnsTheDaysWordsInTheStoredOrder() throws Exception {
        // examples, then English; Chinese closed; picture, analysis and note never shown here
        MnemosyneActicity m = startLearning("4", "4,1;2,0;3,1;1,1;5,1;6,1");
        assertEquals("abandon", ((CollapsingToolbarLayout) m.findViewById(R.id.ctl_title)).getTitle().toString());
        assertEquals("əˈbændən", text(m, R.id.tv_pronounce));
        assertEquals("太简单了，永不再现", text(m, R.id.tv_top_hint));
        // The sound pool is private, so reflection is used to reach its shadow. Robolectric loads
        // no audio, so the path is reported as loaded before checking that it was played.
        Field pool = MnemosyneActicity.class.getDeclaredField("mSp");
        pool.setAccessible(true);
        ShadowSoundPool sound = shadowOf((SoundPool) pool.get(m));
        String voice = FileUtil.getWordPath("abandon"); // downloaded by home
        click(m.findViewById(R.id.iv_voice));
        sound.notifyPathLoaded(voice, true);
        assertTrue(sound.wasPathPlayed(voice));
        // With a daily count of 4, all four words start in the left column.
        counts(m, 0, 0, 4, 0);

        click(m.findViewById(R.id.tv_know)); // abandon: 认识
        RecyclerView rv = laidOut(m.findViewById(R.id.rv_memory));
        // After 认识, the list shows an example row and an explanation row. Tapping the example
        // expands it to its Chinese line, and "more" starts the detail screen with the word as the
        // "bean" extra.
        assertEquals(2, rv.getChildCount());
        TextView example = rv.getChildAt(0).findViewById(R.id.tv_item_example);
        assertNotNull(rv.getChildAt(1).findViewById(R.id.tv_word_explain));
        assertEquals("今天不再重复 撤销", text(m, R.id.tv_top_hint));
        click(example);
        assertTrue(example.getText().toString().endsWith("他们不得不把车丢弃在雪中。"));
        click(rv.getChildAt(1).findViewById(R.id.tv_word_explain_more));
        Intent more = shadowOf(m).getNextStartedActivity();
        assertEquals("abandon", ((WordModel.DataBean.WordsBean) more.getSerializableExtra("bean")).getWord());
        click(m.findViewById(R.id.btn_next));
        // abandon moves from left to know: 1,0,3,0.
        counts(m, 1, 0, 3, 0);

        click(m.findViewById(R.id.tv_incognizant)); // ability: 不认识 gives the hint, its own example only
        assertEquals("想起来了 还是不会", text(m, R.id.tv_know) + " " + text(m, R.id.tv_incognizant));
        LinearLayout examples = laidOut(m.findViewById(R.id.rv_memory)).getChildAt(0).findViewById(R.id.ll_item_example);
        assertEquals(1, examples.getChildCount());
        assertTrue(((TextView) examples.getChildAt(0)).getText().toString().startsWith("She has the ability"));
        // Under the hint only the word's own example is listed, as a single row with one child.
        assertEquals(1, laidOut(m.findViewById(R.id.rv_memory)).getChildCount());
        click(m.findViewById(R.id.tv_incognizant)); // 还是不会: all shown, nothing to undo
        // With everything revealed by 还是不会 there is nothing to undo, so the top hint is gone.
        assertEquals(View.GONE, m.findViewById(R.id.tv_top_hint).getVisibility());
        click(m.findViewById(R.id.btn_next)); // ability goes to the end
        assertEquals("əbˈzɔːb", text(m, R.id.tv_pronounce));
        // ability leaves the left column for not known, and the next word, absorb, is shown:
        // 1,0,2,1.
        counts(m, 1, 0, 2, 1);

        click(m.findViewById(R.id.tv_top_hint)); // absorb: 太简单了
        // The 太简单了 hint asks in a dialog first, and idle lets the confirmed action run before the
        // counters are read.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        counts(m, 2, 0, 1, 1);

        click(m.findViewById(R.id.tv_know)); // accept: 认识, then 撤销 sends it to the end as unknown
        click(m.findViewById(R.id.tv_top_hint));
        assertEquals("əˈbɪləti", text(m, R.id.tv_pronounce));
        // Undo sends accept to the end as unknown. ability, already at the end, comes up next, and
        // nothing is left: 2,0,0,2.
        counts(m, 2, 0, 0, 2);

        click(m.findViewById(R.id.tv_know)); // ability: 认识 after 不认识 counts once
        click(m.findViewById(R.id.btn_next));
        // Because ability was missed first, it lands in once known and not in know: 2,1,0,1.
        counts(m, 2, 1, 0, 1);
        for (int i = 0; i < 3; i++) { // accept, ability, accept: 认识 until both are known
            click(m.findViewById(R.id.tv_know));
            click(m.findViewById(R.id.btn_next));
        }
        // Once both remaining words are known, the screen finishes and starts the card screen.
        assertTrue(m.isFinishing());
        assertEquals(CardActicity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
