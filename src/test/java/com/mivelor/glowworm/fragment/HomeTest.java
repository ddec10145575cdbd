/*
 * Drives the home tab of the main screen. With no book chosen, the card invites the user to add a
 * task, and tapping it toasts a hint. Once a book is chosen, resuming fetches the day's word list
 * and saves it under the user id with today's date and a voice file per word; the start button
 * then opens the memorizing screen. A local list from today, or an unfinished older one after a
 * confirmation, is kept. A finished older one is replaced, and a network failure shows a retry
 * message that a tap on the card retries.
 */
package com.mivelor.glowworm.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.memory.MnemosyneActicity;
import com.mivelor.glowworm.http.response.HomeModel;
import com.mivelor.glowworm.http.response.WordModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.FileUtil;
import com.mivelor.glowworm.utils.InputUtil;
import com.mivelor.glowworm.utils.OutputUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /**
     * Built once when the class loads, in the same pattern as the out time of the saved list.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static final String RETRY = "数据错误,请点击重试";

    /**
     * The word panel becomes visible once a list has loaded; the tests take this as the end of a
     * fetch.
     */
    private static boolean ready(Activity a) {
        return a.findViewById(R.id.ll_home_word).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads back the list the app saved in its private files, named by the user id followed by
     * words.out.
     */
    private static WordModel.DataBean saved() {
        return new InputUtil<WordModel.DataBean>().readObjectFromLocal(app(), AccountPref.getUserId(app()) + "words.out");
    }

    @Test
    public void withABookChosenFetchesTodaysWordsAndTheirVoices() throws Exception {
        logIn("secret1");
        String id = AccountPref.getUserId(app());
        ActivityController<MainActivity> controller = startMain();
        final MainActivity main = controller.get();
        waitFor(() -> text(main, R.id.tv_home_def).startsWith("点击添加单词任务"));
        // For a new user every figure is zero. The joined pieces read as the user name with the
        // id, age 0, 0 words, day 0, and 0 learned at 0%.
        assertEquals("用户" + id + "，0岁，0个单词 0 已学会0，掌握0%", text(main, R.id.tv_home_name) + text(main, R.id.tv_home_age)
                + text(main, R.id.tv_home_count) + " " + text(main, R.id.tv_home_day) + " " + text(main, R.id.tv_home_statistics));
        assertEquals(post("headPageInfo", "userId", id).getAsJsonObject("data").get("dailySentenceEN").getAsString(),
                text(main, R.id.tv_day_en));
        click(main.findViewById(R.id.cv_home_word));
        assertEquals("请在选词中选择单词本", ShadowToast.getTextOfLatestToast());
        controller.pause().resume(); // the server's book "0" is none: nothing is fetched
        assertEquals("点击添加单词任务\n开启高效背单词之旅吧", text(main, R.id.tv_home_def));
        // The home answer, book and all, can be kept as the app keeps its objects.
        HomeModel home = new Gson().fromJson(post("headPageInfo", "userId", id), HomeModel.class);
        // The write must report success, and reading the file back gives the same current book,
        // "0".
        assertTrue(new OutputUtil<HomeModel>().writeObjectIntoLocal(app(), "home.out", home));
        assertEquals("0", new InputUtil<HomeModel>().readObjectFromLocal(app(), "home.out").getData().getCurrentBookId());

        click(main.findViewById(R.id.tab_two));
        final LinearLayout books = main.findViewById(R.id.ll_choose);
        waitFor(() -> books.getChildCount() > 0);
        // Child 1 of the list is the first book under the first group's head, cet4-1, as the wait
        // below confirms.
        click(books.getChildAt(1).findViewById(R.id.rl_choose_item));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "cet4-1".equals(AccountPref.getString(app(), "SelectBookID", "")));
        click(main.findViewById(R.id.tab_one));

        controller.pause().resume(); // home resumes
        waitFor(() -> ready(main));
        assertTrue(text(main, R.id.tv_home_def).matches("正在加载今日单词任务\n已完成 \\d+%")); // the last percentage
        // A fresh list has 10 words: all 10 new and none learned.
        assertEquals("10 10 0", text(main, R.id.tv_home_all_count) + " " + text(main, R.id.tv_home_new_count)
                + " " + text(main, R.id.tv_home_learn_count));
        assertEquals(TODAY, saved().getOutTime());
        for (WordModel.DataBean.WordsBean w : saved().getWords()) {
            // Each word of the saved list has a non-empty voice file at the path FileUtil gives
            // for it.
            assertTrue(w.getWord(), new File(FileUtil.getWordPath(w.getWord())).length() > 0);
        }
        click(main.findViewById(R.id.rl_home_start));
        assertEquals(MnemosyneActicity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home for a new user with book cet4-1 whose local file holds a list from an earlier start. */
    private static MainActivity withLocalList(String outTime, boolean complete, int learnSum) throws Exception {
        logIn("secret1");
        String id = AccountPref.getUserId(app());
        // The book is chosen on the server directly. The fetched list is then altered and written
        // as the app's saved file before the main screen starts.
        post("selectWord", "userId", id, "wordBookId", "cet4-1");
        WordModel.DataBean bean = new Gson().fromJson(post("getWords", "userId", id), WordModel.class).getData();
        bean.setOutTime(outTime);
        bean.setComplete(complete);
        bean.setLearnSum(learnSum);
        assertTrue(new OutputUtil<WordModel.DataBean>().writeObjectIntoLocal(app(), id + "words.out", bean));
        return startMain().get();
    }

    @Test
    public void todaysOrAnUnfinishedLocalListIsKeptAndAFinishedOldOneReplaced() throws Exception {
        final MainActivity today = withLocalList(TODAY, false, 3);
        waitFor(() -> ready(today));
        // Today's local list is kept as it is, so its learned count 3 shows.
        assertEquals("3", text(today, R.id.tv_home_learn_count)); // the server's list starts at 0

        // Kept so that a new dialog can be told apart from one left by the step above.
        Object before = ShadowDialog.getLatestDialog();
        final MainActivity unfinished = withLocalList("2000-01-01", false, 2);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        MaterialDialog offer = dialog();
        assertEquals("您有未完成的任务，是否继续进行？", offer.getContentView().getText().toString());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // Lets the work started by the confirmation run, so the kept list is on screen before the
        // checks.
        idle();
        assertTrue(ready(unfinished));
        // The older unfinished list is resumed with its own learned count of 2.
        assertEquals("2", text(unfinished, R.id.tv_home_learn_count));

        final MainActivity finished = withLocalList("2000-01-01", true, 10);
        waitFor(() -> ready(finished));
        assertSame(offer, ShadowDialog.getLatestDialog()); // not offered
        assertEquals("0", text(finished, R.id.tv_home_learn_count));
        // The replacement is a fresh list from the server, dated today, with nothing learned.
        assertEquals(TODAY, saved().getOutTime());
    }

    @Test
    public void networkFailureShowsRetryAndATapRetries() throws Exception {
        logIn("secret1");
        stopServer();
        final MainActivity main = startMain().get();
        // With no server the card shows the retry text. A tap toasts that it is reloading and,
        // still failing, shows the retry text again.
        waitFor(() -> RETRY.equals(text(main, R.id.tv_home_def)));
        click(main.findViewById(R.id.cv_home_word));
        assertEquals("重新加载数据", ShadowToast.getTextOfLatestToast());
        waitFor(() -> RETRY.equals(text(main, R.id.tv_home_def)));

        restartServer(); // a fresh server: the user and the book again
        // The new server knows neither the user nor the book, so the test logs in again and
        // chooses cet4-2 before tapping.
        logIn("secret1");
        post("selectWord", "userId", AccountPref.getUserId(app()), "wordBookId", "cet4-2");
        click(main.findViewById(R.id.cv_home_word));
        waitFor(() -> ready(main));
    }
}
