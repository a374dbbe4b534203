/*
 * Drives the feedback screen under Robolectric against the stub server that AppTestSupport starts.
 * After signing in, it submits whitespace and expects the refusal toast, then checks the length
 * cap, then submits real text. It then checks that the server recorded that text with the user's
 * id and that the screen then closes. The server's suggestion list is read only inside
 * synchronized (state). Its size is taken before the submission, so the new entry is found at that
 * index whatever earlier tests left.
 */
package com.ixroto.qx.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.utils.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback of some text reaches the server; an empty one is refused; the text is cut at
 * 280 weighted characters.
 */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @Test
    public void feedbackIsRecordedAndAnEmptyOneRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubState state = AppTestSupport.startServer().state();
        AppTestSupport.signIn(context, "13655550016", "pass1234");
        String userId = PreferencesUtil.getString(context, "userId");
        Activity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText content = opinion.findViewById(R.id.add_content);
        int before;
        synchronized (state) {
            before = state.suggestions.size();
        }

        content.setText("   ");
        opinion.findViewById(R.id.btnSubmit).performClick();
        idle();
        // Three spaces are refused like an empty field, with this toast.
        assertEquals("请输入要提交的内容", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            longText.append('好');
        }
        // Pasted at the cursor of the cleared field, as a user would.
        content.getText().clear();
        content.getText().insert(content.getSelectionStart(), longText);
        // Each 好 weighs two toward the 280 cap, so of the 150 pasted only 140 are kept.
        assertEquals(140, content.getText().length());
        content.setText("扫码后页面打不开");
        idle();
        opinion.findViewById(R.id.btnSubmit).performClick();
        // The answer is not ready after one idle, so the test polls until the success toast
        // appears.
        AppTestSupport.await("the answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (state) {
            assertEquals(before + 1, state.suggestions.size());
            // Each suggestion is stored as the pair of user id and submitted text.
            assertArrayEquals(new String[]{userId, "扫码后页面打不开"}, state.suggestions.get(before));
        }
        // The screen closes some time after success, so the test waits and idles before checking
        // isFinishing.
        Thread.sleep(700);
        idle();
        assertTrue(opinion.isFinishing());
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 20 ms of the paused clock, such as toasts
        // posted by a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
