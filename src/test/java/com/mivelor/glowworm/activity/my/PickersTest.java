/*
 * Covers the city and school picker activities, which share the rv_city list and step down one
 * level per tapped row. The city picker stops at province then city, and the school picker adds a
 * school level. Back steps up one level, and only on the top level does it finish, with
 * RESULT_CANCELED. pick is shared with DataSetTest, so the way it taps rows by name is what the
 * data screen's picker flow relies on.
 */
package com.mivelor.glowworm.activity.my;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The city and school pickers, and their levels. */
public class PickersTest extends AppTestCase {

    private static int rows(Activity picker) {
        return ((RecyclerView) picker.findViewById(R.id.rv_city)).getAdapter().getItemCount();
    }

    /**
     * Taps rows by their text, one level per name, and the tap on the last level sets the result.
     */
    static <T extends Activity> T pick(T picker, String... names) {
        for (String name : names) clickRow((RecyclerView) picker.findViewById(R.id.rv_city), name);
        return picker;
    }

    private static void back(Activity picker) {
        click(picker.findViewById(R.id.iv_title_back));
    }

    @Test
    public void cityPickerReturnsProvinceAndCity() {
        CityActivity city = pick(Robolectric.buildActivity(CityActivity.class).setup().get(), "广东省", "深圳市");
        assertEquals(CityActivity.SUCCESS, shadowOf(city).getResultCode());
        assertEquals("广东省深圳市", shadowOf(city).getResultIntent().getStringExtra("address"));
        // The id is returned alongside the address from the picker's data.
        assertEquals("440300", shadowOf(city).getResultIntent().getStringExtra("cityId"));
    }

    @Test
    public void schoolPickerReturnsSchool() {
        SchoolActivity school = pick(Robolectric.buildActivity(SchoolActivity.class).setup().get(), "浙江省", "杭州市", "浙江大学");
        assertEquals(SchoolActivity.SUCCESS, shadowOf(school).getResultCode());
        assertEquals("浙江大学", shadowOf(school).getResultIntent().getStringExtra("school"));
        assertEquals("10335", shadowOf(school).getResultIntent().getStringExtra("schoolId"));
    }

    @Test
    public void pickersStepDownAndBackUpTheirLevels() {
        // Provinces (4), Guangdong's cities (3), back to provinces, back again closes without a result.
        CityActivity city = pick(Robolectric.buildActivity(CityActivity.class).setup().get(), "广东省");
        // Guangdong has three cities in this data, and the province level has four rows.
        assertEquals(3, rows(city));
        back(city);
        assertEquals(4, rows(city));
        assertFalse(city.isFinishing());
        back(city);
        assertTrue(city.isFinishing());
        // Leaving from the top level sets no result, so the code is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(city).getResultCode());
        // A city named as its province is not doubled.
        city = pick(Robolectric.buildActivity(CityActivity.class).setup().get(), "北京市", "北京市");
        // Picking a city with its province's name returns the name once rather than doubled.
        assertEquals("北京市", shadowOf(city).getResultIntent().getStringExtra("address"));

        // Schools: Guangzhou's (2), back to Guangdong's cities, Shenzhen's, back twice to provinces.
        SchoolActivity school = pick(Robolectric.buildActivity(SchoolActivity.class).setup().get(), "广东省", "广州市");
        // Guangzhou lists two schools. Back goes to Guangdong's cities, and Shenzhen's schools are
        // opened. Two backs then return to the four provinces, and one more back finishes.
        assertEquals(2, rows(school));
        back(school);
        pick(school, "深圳市");
        back(school);
        back(school);
        assertEquals(4, rows(school));
        back(school);
        assertTrue(school.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(school).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h90dp") // a screen with room for less than one row of the list
    public void aLevelOpenedFromFurtherDownTheListStartsAtTheTop() {
        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        RecyclerView list = school.findViewById(R.id.rv_city);
        list.scrollToPosition(2);
        idle();
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(2, rows.findFirstVisibleItemPosition());
        click(rows.findViewByPosition(2)); // 浙江省, three cities
        // After the tap the new level's list starts at position 0, not at the old offset.
        assertEquals(0, rows.findFirstVisibleItemPosition());
    }
}
