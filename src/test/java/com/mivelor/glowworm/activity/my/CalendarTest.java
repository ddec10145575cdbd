/*
 * Posts one check-in for the logged-in user, then opens the check-in calendar as the check-in flow
 * and the My tab do. The calendar's private marked set is polled by reflection until today's date
 * appears, and it must be the only mark. Swipes are then sent to the calendar to check that the
 * month label follows the calendar forward and back.
 */
package com.mivelor.glowworm.activity.my;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Set;

import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CalendarTest extends AppTestCase {

    @Test
    public void marksTheCheckInDatesAndTheMonthLabelFollowsTheCalendar() throws Exception {
        logIn("secret1");
        // A check-in with empty word data should make today the only marked date.
        post("sendWords", "userId", AccountPref.getUserId(app()), "sign", "1", "data", "[]");
        Activity myTab = Robolectric.buildActivity(Activity.class).setup().get();
        PunchCardActicity.launch(myTab, "1", "0"); // as check-in and the My tab open it
        PunchCardActicity p = Robolectric.buildActivity(PunchCardActicity.class, shadowOf(myTab).getNextStartedActivity())
                .setup().get();
        // The first launch argument is expected to appear as the day count.
        assertEquals("1", text(p, R.id.tv_schedule_day));
        ExpCalendarView calendar = p.findViewById(R.id.ecv_schedule);
        Field f = ExpCalendarView.class.getDeclaredField("marked");
        f.setAccessible(true);
        // The set is private to the library view and is filled after a request, so the test reads
        // it by reflection and waits on it.
        final Set<?> marked = (Set<?>) f.get(calendar);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        waitFor(() -> marked.contains(new DateData(year, month, now.get(Calendar.DAY_OF_MONTH))));
        assertEquals(1, marked.size());

        // At first the label shows the month without padding. After a fling it is padded to two
        // digits, so a month such as 3 reads "3" here but "03" after coming back.
        assertEquals(year + " - " + month, text(p, R.id.tv_schedule_mouth));
        fling(calendar, -1); // to the next month
        now.add(Calendar.MONTH, 1);
        assertEquals(String.format("%d - %02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), text(p, R.id.tv_schedule_mouth));
        fling(calendar, 1);
        assertEquals(String.format("%d - %02d", year, month), text(p, R.id.tv_schedule_mouth));
    }

    /**
     * Sends down, move and up at y=100, 10 ms apart, with x at 250, 250+150·direction and
     * 250+300·direction. Direction -1 gives 250, 100, -50, a leftward drag to the next month, and
     * 1 drags right to the previous one.
     */
    private static void fling(ExpCalendarView view, int direction) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 250 + direction * 150 * i, 100, 0));
        }
    }
}
