/*
 * Drives the stone-opening screen in Robolectric. One tile starts selected and tapping another
 * moves the selection. The open button shows a dialog whose confirm button posts a toast,
 * dismisses the dialog and finishes the screen. Selection is read from each tile's
 * GradientDrawable fill, and the main looper is advanced 20 ms after each tap so posted work runs
 * before the asserts.
 */
package com.ixroto.qx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.ixroto.qx.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A picked tile is the one shown selected; confirming says the request was submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenStoneActivityTest {

    @Test
    public void pickedTileIsSubmitted() {
        Activity stone = Robolectric.buildActivity(OpenStoneActivity.class).setup().get();
        // Before any tap, the first tile already carries the selected fill.
        assertEquals(SELECTED, background(stone, R.id.rlOne));

        stone.findViewById(R.id.rlThree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(SELECTED, background(stone, R.id.rlThree));
        // Selection is exclusive: picking the third tile resets the first one to the unselected
        // fill.
        assertEquals(UNSELECTED, background(stone, R.id.rlOne));

        stone.findViewById(R.id.btnOpen).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvMemberConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("申请已经提交", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing() && stone.isFinishing());
    }

    /**
     * Opaque ARGB values, compared with the colour the tile's shape is filled with.
     */
    private static final int SELECTED = 0xFFFFF1EA;
    private static final int UNSELECTED = 0xFFFFFFFF;

    /** The fill colour of the tile's shape. */
    private static int background(Activity activity, int id) {
        // getColor gives a ColorStateList, so its default colour is the fill in the tile's
        // ordinary state; a background that is not a GradientDrawable fails the cast.
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }
}
