/*
 * Picks a date and then a time in two successive picker dialogs and joins them into one text
 * timestamp. The result is returned under the extra chose_time with result code 1. The date
 * listener opens the time picker by sending an empty message to selectTimeHand, and checkTime
 * accumulates both parts.
 */
package com.evvezo.Business.goldenCity.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.evvezo.Business.goldenCity.R;

public class DateTimeCheckActivity extends AppCompatActivity {

    String checkTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time_check);
        DatePicker picker = new DatePicker(this, 0);
        // Both bounds are 2016, so only dates in that year can be chosen.
        picker.setRange(2016, 2016);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This appends rather than assigns, so checkTime must still be empty here for the
                // result to hold a single date.
                checkTime += (year + "-" + month + "-" + day);
                selectTimeHand.sendMessage(new Message());
            }
        });
        picker.setCancelVisible(true);
        picker.show();

    }

    //选择时间
    public Handler selectTimeHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("GoldCity", "开始选择时分");
            TimePicker picker = new TimePicker(DateTimeCheckActivity.this, 0);
            picker.setTopLineVisible(false);
            picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    // Year 2016, month 05, day 03, hour 14 and minute 30 give "2016-05-03
                    // 14:30:00". Seconds are always 00.
                    checkTime += (" " + hour + ":" + minute + ":00");
                    //返回选择的时间
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("chose_time", checkTime);
                    setResult(1, returnIntent);
                    finish();
                }
            });
            picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal of the time picker sets an empty chose_time, still with result
                    // code 1, and finishes the activity.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("chose_time", "");
                    setResult(1, returnIntent);
                    finish();
                }
            });
            picker.show();
        }
    };
}
