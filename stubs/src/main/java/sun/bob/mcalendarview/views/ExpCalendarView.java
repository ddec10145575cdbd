// Stand-in for the outside calendar view library, written for this project.
package sun.bob.mcalendarview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.vo.DateData;

/** Month grid (7 columns, Sunday first): marked dates get a filled circle; a horizontal fling changes month. */
public class ExpCalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Set<DateData> marked = new HashSet<>();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private int year, month; // month 1-based
    private OnDateClickListener dateListener;
    private OnMonthChangeListener monthListener;

    public ExpCalendarView(Context context) {
        this(context, null);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mark.setColor(0xFFFF9800);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0 && dateListener != null) {
                    dateListener.onDateClick(ExpCalendarView.this, new DateData(year, month, day));
                }
                return day > 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                changeMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void markDate(DateData date) {
        marked.add(date);
        invalidate();
    }

    public void setOnDateClickListener(OnDateClickListener l) {
        dateListener = l;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        monthListener = l;
    }

    private void changeMonth(int delta) {
        int m = year * 12 + month - 1 + delta;
        year = m / 12;
        month = m % 12 + 1;
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    /** Column of day 1 (0 = Sunday) and the month's length. */
    private int[] layout() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return new int[]{c.get(Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)};
    }

    private int dayAt(float x, float y) {
        float w = getWidth() / 7f, h = getHeight() / 7f;
        int row = (int) (y / h) - 1, col = (int) (x / w);
        if (row < 0 || col < 0 || col > 6) return 0;
        int[] l = layout();
        int day = row * 7 + col - l[0] + 1;
        return day >= 1 && day <= l[1] ? day : 0;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : w * 6 / 7;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = getHeight() / 7f;
        float dy = -(text.ascent() + text.descent()) / 2;
        text.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], w * i + w / 2, h / 2 + dy, text);
        int[] l = layout();
        for (int day = 1; day <= l[1]; day++) {
            int cell = l[0] + day - 1;
            float cx = (cell % 7) * w + w / 2, cy = (cell / 7 + 1) * h + h / 2;
            boolean on = marked.contains(new DateData(year, month, day));
            if (on) canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, mark);
            text.setColor(on ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy + dy, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
