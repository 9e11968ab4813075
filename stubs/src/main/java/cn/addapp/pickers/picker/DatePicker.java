/*
 * Stand-in for addapp pickers' DatePicker (cn.addapp.pickers.picker), which is not served here.
 * The app only declares a field of this type, so this is a year-month-day picker shown with the
 * platform's date picker dialog.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

public class DatePicker {

    private final Activity activity;
    private int year;
    private int month = 1;
    private int day = 1;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** month is 1 to 12. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new DatePickerDialog(activity, (view, y, m, d) -> {
            year = y;
            month = m + 1;
            day = d;
            if (listener != null) {
                listener.onDatePicked(String.valueOf(y), pad(m + 1), pad(d));
            }
        }, year, month - 1, day).show();
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
