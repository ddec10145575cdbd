/*
 * Builds a choice view outside any screen and sets its name, description and position 2. Checking
 * it checks the radio and reports the view and the position to the listener; unchecking reports
 * nothing.
 */
package com.mivelor.glowworm.widget;

import android.widget.TextView;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;

import org.junit.Test;

import static org.junit.Assert.*;

public class ChoiceViewTest extends AppTestCase {

    @Test
    public void checkingTellsTheListenerItsPositionAndChecksTheRadio() {
        ChoiceView choice = new ChoiceView(app());
        choice.setText("英文模式", "只看英文释义", 2);
        assertEquals("英文模式", ((TextView) choice.findViewById(R.id.tv_item_pattern_name)).getText().toString());
        assertEquals("只看英文释义", ((TextView) choice.findViewById(R.id.tv_item_pattern_desc)).getText().toString());
        // Holds what the listener was given: the view at 0 and the position at 1.
        Object[] told = new Object[2];
        choice.setOnSelectListener((view, position) -> {
            told[0] = view;
            told[1] = position;
        });
        choice.setChecked(true);
        assertSame(choice, told[0]);
        assertEquals(2, told[1]);
        assertTrue(choice.isChecked());
        // Clearing the position makes any report on uncheck visible.
        told[1] = null;
        choice.setChecked(false);
        assertNull(told[1]);
        assertFalse(choice.isChecked());
    }
}
