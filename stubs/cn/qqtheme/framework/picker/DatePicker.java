package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

/**
 * Stand-in for the picker library's DatePicker (not served): the framework's date widget limited
 * to the year range; gives year, month and day as text, month and day in two digits.
 */
public class DatePicker extends Picker {
    private int startYear = 1900;
    private int endYear = 2100;
    private OnYearMonthDayPickListener listener;
    private android.widget.DatePicker datePicker;

    /**
     * Mode is ignored here. The library's mode picks which of year, month and day show.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeView() {
        datePicker = new android.widget.DatePicker(activity);
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        return datePicker;
    }

    @Override
    protected void onPicked() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(datePicker.getYear()),
                    twoDigits(datePicker.getMonth() + 1), twoDigits(datePicker.getDayOfMonth()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
