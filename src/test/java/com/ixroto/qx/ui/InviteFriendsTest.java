package com.ixroto.qx.ui;

import static com.ixroto.qx.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.mine.InviteActivity;
import com.ixroto.qx.utils.PreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user who invited two others sees the totals and both lists, cashes out, shares the
 * link as a QR code or on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    /** Each test signs in a new user, so the server's rewards and cash-outs are its own. */
    private static int users;

    private StubState state;
    /**
     * The signed-in user's id, read from preferences after signIn.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        state = AppTestSupport.startServer().state();
        // The counter goes up before formatting, so the first phone is 13700150001.
        String phone = String.format("1370015%04d", ++users);
        AppTestSupport.signIn(context, phone, "pass1234");
        userId = PreferencesUtil.getString(context, "userId");
        synchronized (state) {
            // Two rewards of 5.00 give the totals of 2 people and 10.00 checked below.
            state.addReward(userId, "13900000001", "5.00");
            state.addReward(userId, "13900000002", "5.00");
        }
    }

    @Test
    public void friendsTabShowsTotalsAndBothRewardRows() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_menu_friend).performClick();
        View tab = home.getWindow().getDecorView();
        // The test waits for two reward rows and a count of "2". The totals are then 10.00, which
        // is 2 × 5.00, and tvRepayd is "0" because nothing has been cashed out.
        await("totals and reward rows", () -> rows(home, 0) == 2 && "2".equals(text(tab, R.id.tvPerson)));
        assertEquals("10.00", text(tab, R.id.tvRepay));
        assertEquals("10.00", text(tab, R.id.tvMoney));
        assertEquals("0", text(tab, R.id.tvRepayd));
        RecyclerView rewards = list(home, 0);
        // The first row shows the reward from 13900000002, masked to its first three and last four
        // digits.
        assertEquals("139****0002", ((TextView) rewards.getChildAt(0).findViewById(R.id.tvItemName)).getText().toString());
        assertEquals("5.00", ((TextView) rewards.getChildAt(0).findViewById(R.id.tvItemAmount)).getText().toString());
        assertEquals(0, rows(home, 1));
    }

    @Test
    public void cashOutRefusesBlankAndTooMuchThenRecordsTheCashRow() throws Exception {
        Activity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The test waits for the 10.00 balance before opening the dialog.
        await("totals", () -> "10.00".equals(text(invite.getWindow().getDecorView(), R.id.tvMoney)));
        invite.findViewById(R.id.btn_rewardGold).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText money = dialog.findViewById(R.id.etMoney);

        // Spaces alone count as empty, and the toast is checked right after the click without
        // waiting.
        money.setText("  ");
        click(dialog.findViewById(R.id.tvSubmit));
        assertEquals("输入金额不能为空", ShadowToast.getTextOfLatestToast());

        // 11 exceeds the 10.00 available. The refusal appears in tv_msg inside the dialog, which
        // stays open.
        money.setText("11");
        click(dialog.findViewById(R.id.tvSubmit));
        TextView msg = dialog.findViewById(R.id.tv_msg);
        await("refusal", () -> msg.getVisibility() == View.VISIBLE);
        assertEquals("可提现金额不足", msg.getText().toString());
        assertTrue(dialog.isShowing());

        // 6 is accepted. The dialog closes, one cash-out row appears and the balance drops to
        // 10.00 − 6 = 4.00, while tvRepayd shows "6" as entered and the row shows "6.00".
        money.setText("6");
        click(dialog.findViewById(R.id.tvSubmit));
        await("cash row", () -> !dialog.isShowing() && rows(invite, 1) == 1 && "4.00".equals(text(invite.getWindow().getDecorView(), R.id.tvMoney)));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(invite.getWindow().getDecorView(), R.id.tvRepayd));
        assertEquals("6.00", ((TextView) list(invite, 1).getChildAt(0).findViewById(R.id.tvItemAmount)).getText().toString());
    }

    @Test
    public void shareMakesTheQrCodeFromTheLinkAndCopiesIt() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_menu_friend).performClick();
        // The expected link is the base URL, then "page/invite.html?code=", then the invite code
        // signIn stored.
        String link = AppTestSupport.startServer().baseUrl() + "page/invite.html?code="
                + PreferencesUtil.getString(home, "invitecode");
        // The test waits until the friends fragment's linkInfo holds the link before opening the
        // share dialog.
        await("share link", () -> friends(home) != null && link.equals(friends(home).linkInfo));

        home.findViewById(R.id.my_publicity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareFace).performClick();
        // The QR image's pixels go through an RGB luminance source, a hybrid binarizer and ZXing's
        // QR reader; the decoded text must equal the link.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_orcode);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(link, decoded);

        // The share dialog is opened again for each option.
        home.findViewById(R.id.my_publicity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.my_publicity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWx).performClick();
        // The third option shows the expected toast in the test environment and leaves the latest
        // dialog closed.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static FriendsFragment friends(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendsFragment) {
                return (FriendsFragment) f;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        // Advancing the main looper by 20 ms runs the tasks the click posted, including ones
        // delayed up to 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The list of the details page at the given tab (0 rewards, 1 cash-outs): a page of the
     * invite screen, or of the friends tab, which holds its pages as child fragments.
     */
    private static RecyclerView list(Activity activity, int page) {
        // The fragments are copied into a new list so that adding the child fragments leaves the
        // manager's own list alone.
        List<Fragment> pages = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        if (friends(activity) != null) {
            pages.addAll(friends(activity).getChildFragmentManager().getFragments());
        }
        for (Fragment f : pages) {
            // Pages without a view are skipped; param1 holds the page number as a string.
            if (f instanceof InviteFriendFragment && f.getView() != null
                    && String.valueOf(page).equals(f.getArguments().getString("param1"))) {
                return f.getView().findViewById(R.id.rvInvite);
            }
        }
        return null;
    }

    private static int rows(Activity activity, int page) {
        RecyclerView list = list(activity, page);
        // -1 tells "no list yet" apart from an empty list, which counts 0.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
