package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the picker library's TimePicker (not served): the framework's time widget, mode 0
 * for 24 hours; gives hour and minute as two-digit text.
 */
public class TimePicker extends Picker {
    private int mode;
    private OnTimePickListener listener;
    private android.widget.TimePicker timePicker;

    public TimePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    //the stand-in draws no top line
    public void setTopLineVisible(boolean topLineVisible) {
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeView() {
        timePicker = new android.widget.TimePicker(activity);
        timePicker.setIs24HourView(mode == 0);
        return timePicker;
    }

    @Override
    protected void onPicked() {
        if (listener != null) {
            listener.onTimePicked(twoDigits(timePicker.getCurrentHour()), twoDigits(timePicker.getCurrentMinute()));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
