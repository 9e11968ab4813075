/*
 * Stand-in for calendarview's CalendarView (com.haibin.calendarview), which is not served here: a
 * month grid (weeks start on Sunday) that marks the days given to setSchemeDate with a colored
 * dot and their scheme text, and turns a month with scrollToPre/scrollToNext. The month-change
 * listener hears the month shown first, once the view is attached, and every month after.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final int rowHeight;

    private int curYear;
    private int curMonth;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        todayYear = now.get(java.util.Calendar.YEAR);
        todayMonth = now.get(java.util.Calendar.MONTH) + 1;
        todayDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        curYear = todayYear;
        curMonth = todayMonth;
        rowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        textPaint.setTextSize(15 * sp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        otherPaint.set(textPaint);
        otherPaint.setColor(0xFFAAAAAA);
        schemeTextPaint.setTextSize(10 * sp);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeTextPaint.setColor(Color.WHITE);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
        if (listener != null) {
            // Like the month pager's first page, the first month is reported once the view runs.
            post(() -> {
                if (monthChangeListener == listener) {
                    listener.onMonthChange(curYear, curMonth);
                }
            });
        }
    }

    public int getCurYear() {
        return todayYear;
    }

    public int getCurMonth() {
        return todayMonth;
    }

    public void scrollToPre() {
        if (--curMonth < 1) {
            curMonth = 12;
            curYear--;
        }
        monthChanged();
    }

    public void scrollToNext() {
        if (++curMonth > 12) {
            curMonth = 1;
            curYear++;
        }
        monthChanged();
    }

    /** Replaces the marks; keys are Calendar.toString() values. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    private void monthChanged() {
        requestLayout();
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(curYear, curMonth);
        }
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(curYear, curMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1; // 0 = Sunday
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(curYear, curMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int weekRows() {
        return (firstWeekday() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = rowHeight * (weekRows() + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * This stub draws no selected day and handles no touches. The library's month view lets a tap
     * select a day and highlights it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float cellWidth = (getWidth() - left - getPaddingRight()) / 7f;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellWidth * (i + 0.5f), top + rowHeight / 2f - textOffset, otherPaint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = left + cellWidth * (index % 7 + 0.5f);
            float cy = top + rowHeight * (index / 7 + 1.5f);
            Calendar key = new Calendar();
            key.setYear(curYear);
            key.setMonth(curMonth);
            key.setDay(day);
            Calendar scheme = schemes.get(key.toString());
            boolean today = curYear == todayYear && curMonth == todayMonth && day == todayDay;
            if (scheme != null) {
                schemePaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, schemePaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(today ? 0xFFE53935 : 0xFF333333);
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset - (scheme != null ? radius / 3 : 0), textPaint);
            if (scheme != null && scheme.getScheme() != null) {
                canvas.drawText(scheme.getScheme(), cx, cy + radius * 0.6f, schemeTextPaint);
            }
        }
        textPaint.setColor(0xFF333333);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
