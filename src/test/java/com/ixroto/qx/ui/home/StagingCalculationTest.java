/*
 * Walks the instalment calculator against the stub server, starting from the calculator entry on
 * the home tab. The screen is built from the intent that home starts. The test waits for the type
 * list, then makes every choice through a DataPickerDialog that choose locates, sets and confirms.
 * After each amount or choice, assertResults reads the fee, total and per-period fields. Choosing
 * a second type clears the period and rate, and an amount that is not a number shows zeros.
 */
package com.ixroto.qx.ui.home;

import static com.ixroto.qx.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.android.dialog.picker.DataPickerDialog;
import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The instalment calculator from the home tab: type, period (its rate filled in), amount; fee =
 * amount × periods × rate / 100, the total and the amount per period.
 */
@RunWith(RobolectricTestRunner.class)
public class StagingCalculationTest {

    @Test
    public void feeTotalAndPerPeriodForTwoTypesThenZerosWithoutAmount() throws Exception {
        // Starts the stub server ahead of the screens that query it.
        AppTestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.linCalculator).performClick();
        // The calculator is only started by intent, and the test builds it from that same intent
        // so any extras carry over.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StagingCalculationActivity.class.getName(), next.getComponent().getClassName());
        Activity calc = Robolectric.buildActivity(StagingCalculationActivity.class, next).setup().get();
        // The home tab's answers may hide the one loading dialog first, so wait for the types.
        await("instalment types", () -> !((List<?>) ReflectionHelpers.getField(calc, "mList")).isEmpty());

        choose(calc, R.id.tvStagesType, "中国工商银行");
        choose(calc, R.id.tvStagesNumber, "6");
        // The period field shows the number with a suffix, and choosing it fills the rate field
        // for the chosen type.
        assertEquals("6期", text(calc, R.id.tvStagesNumber));
        assertEquals("0.80", text(calc, R.id.edInterest));
        ((EditText) calc.findViewById(R.id.edStagesMoney)).setText(".");
        assertResults(calc, "0.00", "0.00", "0.00");
        ((EditText) calc.findViewById(R.id.edStagesMoney)).setText("10000");
        // 10000 × 6 × 0.80 / 100 = 480.00 fee; 10000 + 480 = 10480.00 total; 10480 / 6 =
        // 1746.666…, shown rounded to 1746.67.
        assertResults(calc, "480.00", "10480.00", "1746.67");

        // another type drops the period and rate of the one before
        choose(calc, R.id.tvStagesType, "招商银行");
        // Lets posted work due within 200 ms run before the cleared fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", text(calc, R.id.tvStagesNumber));
        assertEquals("", text(calc, R.id.edInterest));
        assertResults(calc, "0.00", "0.00", "0.00");
        choose(calc, R.id.tvStagesNumber, "12");
        assertEquals("0.75", text(calc, R.id.edInterest));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 10000 × 12 × 0.75 / 100 = 900.00 fee; 10900.00 total; 10900 / 12 = 908.333…, shown as
        // 908.33.
        assertResults(calc, "900.00", "10900.00", "908.33");

        ((EditText) calc.findViewById(R.id.edStagesMoney)).setText("");
        // Clearing the amount drops every result back to zeros.
        assertResults(calc, "0.00", "0.00", "0.00");
    }

    /** Taps the field and picks the value in the picker it opens (after the rates load, if any). */
    private static void choose(Activity calc, int field, String value) throws Exception {
        calc.findViewById(field).performClick();
        // Waits until the newest dialog is a DataPickerDialog that is showing, which also covers a
        // picker that opens only after its rates arrive.
        await("picker", () -> ShadowDialog.getLatestDialog() instanceof DataPickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView());
        // The picker's value is an index into its displayed values, so the string is mapped to its
        // position; a value the picker does not offer fails with that value as the message.
        int index = Arrays.asList(picker.getDisplayedValues()).indexOf(value);
        assertTrue(value, index >= 0);
        picker.setValue(index);
        // button1 is the dialog's positive button, which commits the picked index.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the type field shows the picked value verbatim; the period field adds a suffix, so
        // "6" becomes "6期".
        if (field == R.id.tvStagesType) {
            assertEquals(value, text(calc, field));
        }
    }

    /**
     * Depth-first search of the view tree that returns the first NumberPicker it meets, or null
     * when the tree has none.
     */
    private static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertResults(Activity calc, String fee, String total, String each) {
        assertEquals(fee, text(calc, R.id.tvCharge));
        assertEquals(total, text(calc, R.id.tvRepaymentMoney));
        assertEquals(each, text(calc, R.id.tvEachMoney));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
