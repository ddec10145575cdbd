/*
 * Converts between the memory-sort string ("id,flag" pairs joined by ';') and a list of CustomInfo
 * entries, in both directions.
 */
package com.mivelor.glowworm.utils;

import com.mivelor.glowworm.R;
import com.mivelor.glowworm.http.response.CustomInfo;

import java.util.ArrayList;

public class WordUtils {
    /**
     * names and pics are parallel arrays indexed by id - 1, so valid ids run from 1 to 6.
     */
    private static String[] names = {"插图释义", "汉语释义", "英语释义",
            "精选例句", "义频分析", "精选笔记"};
    private static int[] pics = {R.drawable.pattem_image, R.drawable.pattem_cn_paraphrase,
            R.drawable.pattem_en_paraphrase, R.drawable.pattem_cn_example, R.drawable.pattem_analyze,
            R.drawable.pattem_note};

    public static ArrayList<CustomInfo> getMemorySort(String memorySort) {
        ArrayList<CustomInfo> customInfos = new ArrayList<>();
        // "1,1;2,0" gives two entries: id 1 open and id 2 closed. An empty string splits into one
        // empty piece, so parseInt throws NumberFormatException. An id outside 1 to 6, or a pair
        // without a comma, throws ArrayIndexOutOfBoundsException.
        String[] split = memorySort.split(";");
        for (String s : split) {
            CustomInfo customInfo = new CustomInfo();
            String[] item = s.split(",");
            int id = Integer.parseInt(item[0]);
            customInfo.setCustomId(id);
            customInfo.setCustomName(names[id - 1]);
            customInfo.setOpen("1".equals(item[1]));
            customInfo.setCustomPic(pics[id - 1]);
            customInfos.add(customInfo);
        }
        return customInfos;
    }

    public static String getMemorySort(ArrayList<CustomInfo> customInfos) {
        // Each entry appends "id,flag;", so ids 1 (open) and 2 (closed) build "1,1;2,0;" before
        // the trailing separator is cut off.
        String memorySort = "";
        for (CustomInfo customInfo : customInfos) {
            memorySort = memorySort
                    + customInfo.getCustomId()
                    + ","
                    + (customInfo.isOpen() ? "1" : "0") +
                    ";";
        }
        // An empty list leaves the string empty, and without this return the substring call would
        // get an end index of -1 and throw.
        if (memorySort.isEmpty()) {
            return memorySort;
        }
        // drop the trailing ';'
        memorySort = memorySort.substring(0, memorySort.length() - 1);
        return memorySort;
    }

}
