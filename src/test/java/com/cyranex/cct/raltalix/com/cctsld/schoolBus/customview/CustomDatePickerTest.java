/*
 * Exercises the date picker dialog under Robolectric, first in date-only mode and then with time
 * shown, checking the day wheel's upper bound and that each confirm hands the result handler a
 * "yyyy-MM-dd HH:mm" string.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview;

import android.app.Dialog;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {

    @Test
    public void datePickerOffersTheDaysInRangeAndAnswersInTheFormatTheScreensParse() {
        // Collects every handler call in order, so picked.get(0) is the first confirm and
        // picked.get(1) the second.
        final List<String> picked = new ArrayList<>();
        CustomDatePicker picker = new CustomDatePicker(RuntimeEnvironment.getApplication(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                picked.add(time);
            }
        }, "2024-01-30 10:00", "2024-02-02 09:00");
        picker.showSpecificTime(false);
        // With time hidden and a date-only start value, the confirm at the next step is expected
        // to report midnight, "2024-02-01 00:00".
        picker.show("2024-02-01");
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker days = dialog.findViewById(R.id.date_picker_day);
        assertEquals(3, days.getMaxValue());
        dialog.findViewById(R.id.date_picker_sure).performClick();
        assertEquals("2024-02-01 00:00", picked.get(0));
        // Confirming does not close the dialog; it stays open until dissmissDataTimeDialog is
        // called below.
        assertTrue(dialog.isShowing());

        picker.showSpecificTime(true);
        picker.show("2024-01-31 08:15");
        dialog.findViewById(R.id.date_picker_sure).performClick();
        assertEquals("2024-01-31 08:15", picked.get(1));
        // 86400000 ms is one day, so the bound is 2024-02-01 00:00 minus a day, 2024-01-31 00:00,
        // and 08:15 that day lies after it.
        assertTrue(DateTimePickDialogUtil.date2TimeStamps(picked.get(1)) > DateTimePickDialogUtil.date2TimeStamps(picked.get(0)) - 86400000L);
        picker.dissmissDataTimeDialog();
        assertTrue(!dialog.isShowing());
    }
}
