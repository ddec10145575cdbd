package com.mivelor.glowworm.utils;

import com.mivelor.glowworm.R;
import com.mivelor.glowworm.http.response.CustomInfo;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WordUtilsTest {

    @Test
    public void memoryOrderParsesAndJoinsBothWays() {
        ArrayList<CustomInfo> order = WordUtils.getMemorySort("4,1;2,0;6,1");
        assertEquals(3, order.size());
        assertEquals(4, order.get(0).getCustomId());
        assertEquals("精选例句", order.get(0).getCustomName());
        assertEquals(R.drawable.pattem_cn_example, order.get(0).getCustomPic());
        assertTrue(order.get(0).isOpen());
        assertEquals("汉语释义", order.get(1).getCustomName());
        assertFalse(order.get(1).isOpen());
        assertEquals("精选笔记", order.get(2).getCustomName());
        assertEquals(R.drawable.pattem_note, order.get(2).getCustomPic());

        assertEquals("4,1;2,0;6,1", WordUtils.getMemorySort(order));
        order.get(1).setOpen(true);
        order.add(0, order.remove(2));
        assertEquals("6,1;4,1;2,1", WordUtils.getMemorySort(order));
        assertEquals("", WordUtils.getMemorySort(new ArrayList<CustomInfo>()));
    }
}
