/*
 * Runs identity verification under Robolectric against the stub server, from the home tab through
 * the ID card scan, the card reading, the face check and the save. setUp points the camera
 * properties at temp files that hold the OCR's JSON answers; a test that needs another picture
 * overwrites a property before it scans. click and handBack idle the main looper after each step,
 * so posted work runs at once. Answers from the server arrive off the main thread, so they are
 * waited for with AppTestSupport.await. At the end the user's status is read back from the stub
 * state.
 */
package com.ixroto.qx.ui.auth;

import static com.ixroto.qx.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.stub.StubServer;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.livenesslib.LivenessActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Scan both sides of the ID card, read them, pass the face check and save; the refused
 * face check; an unreadable (masked) OCR answer. The camera stand-ins are given their pictures
 * through the settings camera.idcard.0/1 and camera.face (bytes: the JSON the OCR reads).
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {

    /**
     * Front-side OCR answer: the name and 18-digit ID number that the card result screen must
     * show. camera.face also gets this answer, so the face check sees the same person as the card.
     */
    private static final String FRONT = "{\"name\":\"王小明\",\"id_card_number\":\"330106199001011234\"}";
    /**
     * Back-side OCR answer, shown on the card result screen as the issuing office and the validity
     * range.
     */
    private static final String BACK = "{\"issued_by\":\"杭州市公安局西湖分局\",\"valid_date\":\"2015.06.01-2035.06.01\"}";

    /**
     * Stub server state, read after the UI steps to check the verification status stored for the
     * user.
     */
    private StubState state;

    /**
     * Each test starts with a running stub server and fresh camera pictures. Tests that need a
     * different picture replace a property after this has run.
     */
    @Before
    public void setUp() throws Exception {
        state = AppTestSupport.startServer().state();
        // Index 0 is the side tapped through llPositive and index 1 the side tapped through
        // llReverse. refusesAMaskedFrontSide relies on this by masking only index 0.
        System.setProperty("camera.idcard.0", picture(FRONT));
        System.setProperty("camera.idcard.1", picture(BACK));
        System.setProperty("camera.face", picture(FRONT));
    }

    @Test
    public void verifiesFromTheHomeTab() throws Exception {
        // Each test signs in its own phone number, so the status checked at the end belongs to
        // that test alone.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13900000901", "abc12345");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the home screen's posted work run before its verify entry is tapped.
        idle();
        click(home, R.id.linAuthentd);
        // The controller is kept so the verify screen can be paused and resumed after the save.
        ActivityController<VerifyActivity> controller = open(shadowOf(home).getNextStartedActivity(), VerifyActivity.class);
        VerifyActivity verify = controller.get();
        // Waits for the status request's progress dialog to close. For this new user the content
        // block is then visible.
        await("the status", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.llContent).getVisibility());

        scan(verify, R.id.llPositive);
        scan(verify, R.id.llReverse);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.ivOne).getVisibility());
        click(verify, R.id.btnNext);
        // A one-element array lets the lambda pass the started intent out, because a captured
        // local must be effectively final. getNextStartedActivity removes the intent it returns,
        // so the intent is stored at the moment it is polled.
        Intent[] next = new Intent[1];
        await("the OCR", () -> (next[0] = shadowOf(verify).getNextStartedActivity()) != null);
        IDCardResultActivity card = open(next[0], IDCardResultActivity.class).get();
        // The card result screen shows the four fields of FRONT and BACK unchanged.
        assertEquals("王小明", text(card, R.id.tvName));
        assertEquals("330106199001011234", text(card, R.id.tvIdCard));
        assertEquals("杭州市公安局西湖分局", text(card, R.id.tvPlace));
        assertEquals("2015.06.01-2035.06.01", text(card, R.id.tvTime));

        VerifyResultActivity result = faceCheck(card);
        // The face result text is set only once the comparison request answers, hence the wait.
        await("the face check", () -> "人脸识别成功".equals(text(result, R.id.result_text_result)));
        click(result, R.id.result_next);
        // Saving finishes the result screen. The stub then holds status "2" for this user, whereas
        // a refused face leaves "1" in the next test.
        await("the save", result::isFinishing);
        assertEquals("人脸识别成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", userStatus("13900000901"));

        // Pausing and resuming reloads the status. The ID on file comes back masked to its first
        // six and last four digits, so 330106199001011234 becomes 330106 **** **** 1234. Only the
        // surname is kept, so 王小明 becomes 王 **.
        controller.pause().resume();
        await("the ID on file", () -> "330106 **** **** 1234".equals(text(verify, R.id.tvIdCard)));
        assertEquals("王 **", text(verify, R.id.tvUserName));
        assertEquals(View.GONE, verify.findViewById(R.id.llContent).getVisibility());
    }

    @Test
    public void refusesAFaceOfSomeoneElse() throws Exception {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13900000902", "abc12345");
        // Gives the face picture another person's name and number, so the comparison with the
        // card's extras fails.
        System.setProperty("camera.face", picture("{\"name\":\"李四\",\"id_card_number\":\"110101198502020022\"}"));
        // Opens the card result screen directly with the extras the OCR step would pass, without
        // scanning.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDCardResultActivity.class)
                .putExtra("userName", "王小明").putExtra("idCard", "330106199001011234")
                .putExtra("place", "杭州市公安局西湖分局").putExtra("time", "2015.06.01-2035.06.01");
        IDCardResultActivity card = Robolectric.buildActivity(IDCardResultActivity.class, intent).setup().get();

        VerifyResultActivity result = faceCheck(card);
        await("the face check", () -> "人脸识别失败".equals(text(result, R.id.result_text_result)));
        click(result, R.id.result_next);
        // After a refusal, tapping next shows the error toast and finishes the screen at once,
        // with no save to wait for.
        assertEquals("身份信息有误，请检查后重新认证！", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertEquals("1", userStatus("13900000902"));
    }

    @Test
    public void refusesAMaskedFrontSide() throws Exception {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13900000903", "abc12345");
        // Only the front name carries an asterisk, and the OCR step refuses that answer.
        System.setProperty("camera.idcard.0", picture("{\"name\":\"王*明\",\"id_card_number\":\"330106199001011234\"}"));
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        scan(verify, R.id.llPositive);
        scan(verify, R.id.llReverse);
        click(verify, R.id.btnNext);
        await("the OCR refusal", () -> "请重新拍摄清晰的正面身份证照片".equals(ShadowToast.getTextOfLatestToast()));
        // No card result screen is started when the OCR answer is refused.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void aFailedUploadEndsItsProgress() throws Exception {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13900000904", "abc12345");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        await("the status", () -> !ShadowDialog.getLatestDialog().isShowing());
        scan(verify, R.id.llPositive);
        scan(verify, R.id.llReverse);
        // Stopping the stub server makes the upload fail to connect. The restart in finally brings
        // the server back even when an assertion fails.
        StubServer server = AppTestSupport.startServer();
        server.stop();
        try {
            click(verify, R.id.btnNext);
            await("the failure", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
            // The failure must also close the upload's progress dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.restart();
        }
    }

    /** Taps a side, lets the scanner stand-in take its picture and hands the result back. */
    private static void scan(Activity caller, int side) {
        click(caller, side);
        handBack(caller, IDCardScanActivity.class);
    }

    /** Starts the liveness screen from the card result and opens the face check it leads to. */
    private static VerifyResultActivity faceCheck(IDCardResultActivity card) {
        click(card, R.id.btnNext);
        handBack(card, LivenessActivity.class);
        // Once the liveness result comes back, the card result screen finishes and starts the face
        // check.
        assertTrue(card.isFinishing());
        return open(shadowOf(card).getNextStartedActivity(), VerifyResultActivity.class).get();
    }

    /**
     * Checks that the caller has just started the given screen, then builds that screen with the
     * same intent and expects it to finish during setup. Its result code and data then go to the
     * caller through receiveResult, and the looper is idled so the caller's result handling runs.
     */
    private static void handBack(Activity caller, Class<? extends Activity> device) {
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertEquals(device.getName(), request.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(device, request).setup().get();
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** A tap, and what it posts (ButterKnife enables its clicks again through a post). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the intent names, which must be the one expected, started as the host would. */
    private static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> expected) {
        // Fails when the intent names another screen. setup takes the new screen through create,
        // start and resume.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    private String userStatus(String phone) {
        // Locks the state before reading, so the read does not overlap an update made while the
        // server handled a request.
        synchronized (state) {
            return state.userStatus(state.userByPhone(phone));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes the JSON as UTF-8 bytes into a temp file with a .jpg suffix and returns its path for
     * a camera property. The file is deleted when the JVM exits.
     */
    private static String picture(String json) throws Exception {
        File file = File.createTempFile("camera", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now. Delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
