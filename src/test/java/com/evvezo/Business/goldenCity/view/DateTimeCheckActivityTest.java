/*
 * Runs DateTimeCheckActivity under Robolectric through its date dialog and then its time dialog,
 * and checks the text the activity returns as its result. pickDate confirms a fixed date and
 * returns the dialog shown next, which the tests treat as the time picker. choseTime flushes the
 * main looper and reads the returned extra.
 */
package com.evvezo.Business.goldenCity.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DateTimeCheckActivityTest {
    private final DateTimeCheckActivity activity = Robolectric.setupActivity(DateTimeCheckActivity.class);

    private AlertDialog pickDate() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(2016, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the queued dismiss handling, so the next dialog is up before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String choseTime() {
        shadowOf(Looper.getMainLooper()).idle();
        // Both a completed pick and a closed picker are expected to finish with result code 1.
        assertEquals(1, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("chose_time");
    }

    @Test
    public void pickedDateAndTimeAreReturned() {
        AlertDialog dialog = pickDate();
        TimePicker timePicker = (TimePicker) shadowOf(dialog).getView();
        timePicker.setCurrentHour(9);
        timePicker.setCurrentMinute(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2016-03-07 09:05:00", choseTime());
    }

    @Test
    public void closingTheTimePickerReturnsEmpty() {
        pickDate().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("", choseTime());
    }
}
