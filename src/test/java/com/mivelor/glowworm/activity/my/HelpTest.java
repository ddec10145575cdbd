/*
 * Opens the word-book help screen, checks that its help text is shown exactly once and that the
 * back arrow finishes it.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class HelpTest extends AppTestCase {

    @Test
    public void helpShowsItsTextAndBackCloses() {
        HelpWordActicity help = Robolectric.buildActivity(HelpWordActicity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Text search from the decor view finds every view showing that text.
        help.getWindow().getDecorView().findViewsWithText(found, "先选择一本单词书", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        click(help.findViewById(R.id.iv_title_back));
        assertTrue(help.isFinishing());
    }
}
