package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.widget.dragRecyclerView.DefaultItemTouchHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.support.v7.widget.helper.ItemTouchHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CustomTest extends AppTestCase {

    private static CustomActicity open(String memorySort) {
        Intent intent = new Intent(app(), CustomActicity.class).putExtra("memorySort", memorySort);
        return Robolectric.buildActivity(CustomActicity.class, intent).setup().get();
    }

    /** The drag callback the screen attached to its list. */
    private static ItemTouchHelper.Callback drag(RecyclerView list) {
        return ((DefaultItemTouchHelper) list.getItemDecorationAt(0)).getCallback();
    }

    @Test
    public void dragAndTapGiveTheNewOrder() {
        CustomActicity custom = open("1,1;2,1;3,1;4,1;6,1;5,1");
        RecyclerView list = custom.findViewById(R.id.rv_custom);
        clickRow(list, "精选笔记");
        assertTrue(drag(list).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1)));
        clickRow(list, "汉语释义");
        click(custom.findViewById(R.id.tv_right));
        assertEquals(202, shadowOf(custom).getResultCode());
        assertEquals("2,0;1,1;3,1;4,1;6,0;5,1", shadowOf(custom).getResultIntent().getStringExtra("memorySort"));
    }

    @Test
    public void dragHelperFlags() {
        RecyclerView list = open("1,1;2,0").findViewById(R.id.rv_custom);
        clickRow(list, "插图释义");
        Callback callback = drag(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Long-press drag on, swiping off; a list drags up and down, a grid four ways without swipe.
        assertTrue(callback.isLongPressDragEnabled());
        assertFalse(callback.isItemViewSwipeEnabled());
        assertEquals(Callback.makeMovementFlags(UP | DOWN, LEFT | RIGHT), callback.getMovementFlags(list, row));
        list.setLayoutManager(new GridLayoutManager(app(), 2));
        assertEquals(Callback.makeMovementFlags(UP | DOWN | LEFT | RIGHT, 0), callback.getMovementFlags(list, row));
    }
}
