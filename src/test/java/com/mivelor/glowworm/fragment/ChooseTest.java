/*
 * Drives the book-choosing tab of the main screen against the server. Groups of books fold and
 * unfold. A first choice and a later change each ask in a dialog, then store the book id locally
 * and on the server and move the check mark; tapping the current book does nothing. With the
 * server down a change is not applied, and the check stays on the old book. Helpers find rows by
 * their shown text, tap a book's row and read the user's current book from the server.
 */
package com.mivelor.glowworm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ChooseTest extends AppTestCase {

    /** The row (or, for the foot, the text) of the list's first view showing this text, or null. */
    private static View find(LinearLayout list, int id, String shows) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The search is limited to each child's own subtree; rows without this id give null
            // and are skipped.
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null && tv.getText().toString().equals(shows)) return id == R.id.tv_choose_name ? list.getChildAt(i) : tv;
        }
        return null;
    }

    private static void tapBook(LinearLayout list, String name) {
        click(find(list, R.id.tv_choose_name, name).findViewById(R.id.rl_choose_item));
    }

    private static String book(String userId) throws Exception {
        // Reads the current book from the server's home-page call, so the test sees what the
        // server stored rather than local prefs.
        return post("headPageInfo", "userId", userId).getAsJsonObject("data").get("currentBookId").getAsString();
    }

    @Test
    public void foldsGroupsSelectsABookThenChangesIt() throws Exception {
        logIn("secret1");
        String id = AccountPref.getUserId(app());
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.tab_two));
        final LinearLayout list = main.findViewById(R.id.ll_choose);
        waitFor(() -> list.getChildCount() == 10); // three groups, the first folded to two of its three books
        assertEquals("四级词汇", ((TextView) list.getChildAt(0).findViewById(R.id.tv_choose_head)).getText().toString());
        assertNull(find(list, R.id.tv_choose_name, "四级高频词汇"));
        // In the first group the head is child 0, its two shown books are 1 and 2, and its foot is
        // 3. Unfolding adds the third book, taking the count from 10 to 11.
        click(list.getChildAt(3).findViewById(R.id.tv_choose_foot));
        assertEquals(11, list.getChildCount());
        // When unfolded, the foot shows the fold mark; tapping it folds the group again.
        click(find(list, R.id.tv_choose_foot, "︽"));
        assertNull(find(list, R.id.tv_choose_name, "四级高频词汇"));

        tapBook(list, "四级核心词汇（一）");
        MaterialDialog select = dialog();
        assertEquals("选择单词本", select.getTitleView().getText().toString());
        select.getActionButton(DialogAction.POSITIVE).performClick();
        // The chosen id is stored under the pref key SelectBookID; the wait ends once it holds
        // cet4-1.
        waitFor(() -> "cet4-1".equals(AccountPref.getString(app(), "SelectBookID", "")));
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        assertEquals("cet4-1", book(id));
        View chosen = find(list, R.id.tv_choose_name, "四级核心词汇（一）").findViewById(R.id.tv_item_check);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        tapBook(list, "四级核心词汇（一）"); // the current book: nothing
        // The latest dialog is still the select dialog, so the tap opened nothing new.
        assertSame(select, dialog());

        tapBook(list, "考研核心词汇");
        MaterialDialog change = dialog();
        // A change, unlike a first choice, has its own title and content saying the new book takes
        // effect the next day.
        assertEquals("更换单词本 更换后的背诵内容将在明天生效", change.getTitleView().getText() + " " + change.getContentView().getText());
        change.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "ky-1".equals(AccountPref.getString(app(), "SelectBookID", "")));
        assertEquals("ky-1", book(id));
        chosen = find(list, R.id.tv_choose_name, "四级核心词汇（一）").findViewById(R.id.tv_item_check);
        // The old book's check mark is hidden once the server has accepted the change.
        assertEquals(View.GONE, chosen.getVisibility());

        stopServer(); // a change that is not sent leaves the chosen book checked
        tapBook(list, "四级核心词汇（一）");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The wait ends on the network-error toast, after the failed send.
        waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, find(list, R.id.tv_choose_name, "四级核心词汇（一）").findViewById(R.id.tv_item_check).getVisibility());
        assertEquals(View.VISIBLE, find(list, R.id.tv_choose_name, "考研核心词汇").findViewById(R.id.tv_item_check).getVisibility());
    }
}
