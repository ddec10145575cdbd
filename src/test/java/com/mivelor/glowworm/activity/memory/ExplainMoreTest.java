/*
 * Logs a fresh user in, selects word book cet4-3 on the test server and takes the first word that
 * getWords returns. It then opens the word-detail screen with that word, the same way the memorize
 * screen's "more" does. Each row of the laid-out list is read as title and description, and the
 * joined text is compared with the expected part-of-speech groups.
 */
package com.mivelor.glowworm.activity.memory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.http.response.WordModel;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExplainMoreTest extends AppTestCase {

    @Test
    public void showsEachWordTypeWithItsNumberedMeanings() throws Exception {
        logIn("secret1");
        String id = AccountPref.getUserId(app());
        post("selectWord", "userId", id, "wordBookId", "cet4-3");
        // The expected text below holds only for whichever word the server lists first for this
        // book, which the variable names as decline.
        WordModel.DataBean.WordsBean decline = new Gson().fromJson(post("getWords", "userId", id), WordModel.class)
                .getData().getWords().get(0);
        Activity memorize = Robolectric.buildActivity(Activity.class).setup().get();
        ExplainMoreActicity.launch(memorize, decline); // as the memorize screen's "more" does
        // launch only records an intent on the plain host activity, so the detail screen is built
        // from that intent and gets the word through the same serialized extra as in the app.
        ExplainMoreActicity more = Robolectric.buildActivity(ExplainMoreActicity.class,
                shadowOf(memorize).getNextStartedActivity()).setup().get();
        // laidOut makes the list's children exist before they are read. Rows are joined as
        // "title:desc|", and meanings of one type are numbered 【n】 and separated by a blank line.
        RecyclerView list = laidOut(more.findViewById(R.id.rv_explan));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_explain_title)).getText()).append(':')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_explain_desc)).getText()).append('|');
        }
        assertEquals("verb:【1】to become smaller or weaker\n\n【2】to refuse politely|"
                + "noun:【1】a continuous decrease in the number or quality of something|", shown.toString());
    }
}
