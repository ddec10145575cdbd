/*
 * Checks the feedback screen of a logged-in user. Blank-only text is refused with a toast. Real
 * text is sent to the server and the box is emptied. The server's advice list then gains the user
 * id, a colon and the trimmed text.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.widget.EditText;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class SuggestTest extends AppTestCase {

    @Test
    public void emptyTextIsRefusedAndTextIsSentAndCleared() throws Exception {
        logIn("secret1");
        SuggestActicity suggest = Robolectric.buildActivity(SuggestActicity.class,
                new Intent(app(), SuggestActicity.class)).setup().get();
        EditText box = suggest.findViewById(R.id.et_suggest_desc);
        // Three spaces are refused like empty text, so the screen trims before it checks.
        box.setText("   ");
        click(suggest.findViewById(R.id.btn_suggest_submit));
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());

        box.setText(" 希望增加生词本 ");
        click(suggest.findViewById(R.id.btn_suggest_submit));
        waitFor(() -> box.getText().length() == 0);
        assertEquals("感谢您提出的宝贵意见", ShadowToast.getTextOfLatestToast());
        // The stored entry has lost the leading and trailing spaces that were typed.
        assertTrue(server().advice().contains(AccountPref.getUserId(app()) + ": 希望增加生词本"));
    }
}
