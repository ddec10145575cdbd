/*
 * Opens the custom order screen with an order string, taps and drags its rows, and saves. The
 * resulting string is traced as follows. Tapping 精选笔记 turns section 6 off. Moving the first row
 * onto the second swaps sections 1 and 2. Tapping 汉语释义, now first, turns section 2 off. The result
 * is 2,0;1,1;3,1;4,1;6,0;5,1 with result code 202.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.widget.dragRecyclerView.DefaultItemTouchHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CustomTest extends AppTestCase {

    @Test
    public void dragAndTapGiveTheNewOrder() {
        Intent intent = new Intent(app(), CustomActicity.class).putExtra("memorySort", "1,1;2,1;3,1;4,1;6,1;5,1");
        CustomActicity custom = Robolectric.buildActivity(CustomActicity.class, intent).setup().get();
        RecyclerView list = custom.findViewById(R.id.rv_custom);
        clickRow(list, "精选笔记");
        // The drag helper is found as the list's first item decoration, and its callback is what
        // the test calls directly.
        ItemTouchHelper.Callback drag = ((DefaultItemTouchHelper) list.getItemDecorationAt(0)).getCallback();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // A long press drags rows up and down.
        assertTrue(drag.isLongPressDragEnabled());
        // getMovementFlags keeps the drag directions from bit 16 up, so shifting by 16 leaves only
        // up and down.
        assertEquals(ItemTouchHelper.UP | ItemTouchHelper.DOWN, drag.getMovementFlags(list, first) >> 16);
        // onMove returning true means the rows were swapped in the adapter, and the saved order
        // below reflects that swap.
        assertTrue(drag.onMove(list, first, list.findViewHolderForAdapterPosition(1)));
        clickRow(list, "汉语释义");
        click(custom.findViewById(R.id.tv_right));
        assertEquals(202, shadowOf(custom).getResultCode());
        assertEquals("2,0;1,1;3,1;4,1;6,0;5,1", shadowOf(custom).getResultIntent().getStringExtra("memorySort"));
    }
}
