/*
 * Runs the collect flow from the home screen under Robolectric against the stub server.
 * verifiedUser signs a user in and puts a verified ID and cards into the stub state.
 * collectButton, withDraw and confirmScreen then walk the home, amount and confirmation screens,
 * each built from the intent the previous screen started. started waits for that intent, because
 * server answers arrive off the main thread. In these tests pay way 1 confirms by image captcha
 * and ends on trade detail, and pay way 2 confirms by SMS code and ends on the pay web page. The
 * orders the stub records are then checked.
 */
package com.ixroto.qx.ui.home;

import static com.ixroto.qx.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.utils.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Collecting money from the app's start: the pre-checks of the collect button, the amount and
 * its fee quote, the confirmation by image captcha or SMS code, and where each ends.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * Set as each test instance is built, from the running stub server.
     */
    private final StubState st = AppTestSupport.startServer().state();

    @Test
    public void collectConfirmedByCaptchaEndsOnTradeDetail() throws Exception {
        StubState.Card credit = verifiedUser("13900001001", true, "1");
        // An amount of 500 gets a 5.00 fee quote on this pay way.
        Activity confirm = confirmScreen(withDraw(collectButton(home())), "500", "¥5.00");
        // Here the fee is taken out of the amount: 500 − 5.00 = 495, passed on as 495.0 and shown
        // as 495.00 against a total of ¥500.00.
        assertEquals("495.0", confirm.getIntent().getStringExtra("amount"));
        assertEquals("¥500.00", text(confirm, R.id.tvMoney));
        assertEquals("495.00", text(confirm, R.id.tvAmount));
        // The image captcha is shown for this pay way.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.image).getVisibility());

        ((EditText) confirm.findViewById(R.id.etCode)).setText(CodeUtils.getInstance().getCode());
        // The code typed just above is the one the captcha singleton currently holds, so the check
        // passes.
        click(confirm, R.id.btnSubmit);
        Intent next = started(confirm);
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TradeDetailActivity.class, next).setup().get();
        // The detail loads from the server. Its from and to banks are the credit card and the
        // debit card.
        await("order detail", () -> "成功".equals(text(detail, R.id.tvStatus)));
        assertEquals("招商银行", text(detail, R.id.tvFrom));
        assertEquals("中国建设银行", text(detail, R.id.tvTo));
        assertEquals("495.00", text(detail, R.id.tvMoneyFrom));

        // Exactly one order exists for the user. It carries the intent's work id, the 5.00 fee and
        // the credit card's number.
        StubState.Order order = orderOf(credit.userId);
        assertEquals(next.getStringExtra("orderWorkId"), order.orderWorkId);
        assertEquals("5.00", order.serviceFee);
        assertEquals(credit.cardNum, order.cardNum01);
    }

    @Test
    public void collectConfirmedBySmsEndsOnPayPage() throws Exception {
        StubState.Card credit = verifiedUser("13900001002", true, "2");
        // On pay way 2 the same kind of fee is added on top: 1200 + 8.60 gives ¥1208.60 charged
        // and 1200.00 received.
        Activity confirm = confirmScreen(withDraw(collectButton(home())), "1200", "¥8.60");
        assertEquals("¥1208.60", text(confirm, R.id.tvMoney));
        assertEquals("1200.00", text(confirm, R.id.tvAmount));
        // Submitting before a code has been requested is refused with a toast.
        click(confirm, R.id.btnSubmit);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        click(confirm, R.id.tvCode);
        // Waits until the stub has recorded the SMS and the request's progress dialog has closed.
        await("SMS code", () -> st.lastSms(credit.reservationMobile) != null && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) confirm.findViewById(R.id.etCode)).setText(st.lastSms(credit.reservationMobile));
        click(confirm, R.id.btnSubmit);
        Intent next = started(confirm);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("flags"));
        StubState.Order order = orderOf(credit.userId);
        assertEquals(order.orderWorkId, next.getStringExtra("orderWorkId"));
        // The pay page's URL carries the order number and the 1208.60 charge. At this point the
        // order is in status 1.
        assertTrue(next.getStringExtra("webview_url").contains(order.orderNo + "，支付1208.60元"));
        assertEquals("1", order.status);
        // Only checks that the pay page can be set up with this intent.
        Robolectric.buildActivity(WebViewActivity.class, next).setup();
    }

    @Test
    public void channelNamingNoConfirmPageOrReturnPatternEndsOnTradeDetail() throws Exception {
        // Registers a mode entry for pay way 3, which this user's cards are given below.
        st.withdrawModes.put("3", new String[]{null, "0", null});
        StubState.Card credit = verifiedUser("13900001005", true, "3");
        Activity confirm = confirmScreen(withDraw(collectButton(home())), "500", "¥5.00");
        ((EditText) confirm.findViewById(R.id.etCode)).setText("1234");
        // A code of 1234 was typed, and submitting still leads to trade detail for this user's
        // order.
        click(confirm, R.id.btnSubmit);
        Intent next = started(confirm);
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderOf(credit.userId).orderWorkId, next.getStringExtra("orderWorkId"));
    }

    @Test
    public void wrongSmsCodeIsDeclinedByTheChannel() throws Exception {
        StubState.Card credit = verifiedUser("13900001004", true, "2");
        Activity confirm = confirmScreen(withDraw(collectButton(home())), "1200", "¥8.60");
        click(confirm, R.id.tvCode);
        await("SMS code", () -> st.lastSms(credit.reservationMobile) != null && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) confirm.findViewById(R.id.etCode)).setText("0" + st.lastSms(credit.reservationMobile));
        // The typed code is the real one with a 0 in front, so the channel declines it. The pay
        // page opens with the error in its URL, and the order is left in status 2.
        click(confirm, R.id.btnSubmit);
        Intent next = started(confirm);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("webview_url").contains("短信验证码错误"));
        assertEquals("2", orderOf(credit.userId).status);
    }

    @Test
    public void amountUnderMinimumAndWrongCaptchaAreRefused() throws Exception {
        StubState.Card credit = verifiedUser("13900001003", true, "1");
        Activity withDraw = withDraw(collectButton(home()));
        ((EditText) withDraw.findViewById(R.id.etMoney)).setText("5");
        // An amount of 5 is refused by toast, and no screen starts.
        click(withDraw, R.id.btnNext);
        assertEquals("输入金额需要大于等于501", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withDraw).getNextStartedActivity());

        // The same amount screen then goes on with 500.
        Activity confirm = confirmScreen(withDraw, "500", "¥5.00");
        ((EditText) confirm.findViewById(R.id.etCode)).setText("x" + CodeUtils.getInstance().getCode());
        // A code with an extra leading character fails the captcha check. No screen starts and no
        // order is created.
        click(confirm, R.id.btnSubmit);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(st.orders.stream().noneMatch(o -> o.userId.equals(credit.userId)));
    }

    @Test
    public void unverifiedUserIsSentToVerify() throws Exception {
        // Signed in without any verified ID.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13900001004", "abc123");
        Intent next = collectButton(home());
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请先身份认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWithoutDebitCardIsSentToAddOne() throws Exception {
        verifiedUser("13900001005", false, "1");
        HomeActivity home = home();
        // Waits until the collect entry is visible before tapping it.
        await("collect entry", () -> home.findViewById(R.id.linMoney).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.linMoney).performClick();
        Intent next = started(home);
        assertEquals(AddCardActivity.class.getName(), next.getComponent().getClassName());
        // Type 2 is the debit card kind, the same as the debit cards verifiedUser makes.
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("请先绑定储蓄卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerServerVersionOffersTheUpdate() throws Exception {
        verifiedUser("13900001006", true, "1");
        // A newer version with the update flag set makes the collect button offer an update
        // dialog. The finally puts back 1.3.0 and clears the flag for the tests that follow.
        st.latestVersion = "1.4.0";
        st.offerUpdate = true;
        try {
            HomeActivity home = home();
            home.findViewById(R.id.ll_menu_k).performClick();
            await("update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && "修复已知问题".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
            // Accepting the dialog opens the download link with ACTION_VIEW.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(st.downloadLink, next.getDataString());
        } finally {
            st.offerUpdate = false;
            st.latestVersion = "1.3.0";
        }
    }

    /** Signs a new user in and gives it a verified ID, a credit card on the channel and maybe a debit card. */
    private StubState.Card verifiedUser(String phone, boolean debit, String payWay) throws Exception {
        // Signs in, then, under the state's lock, sets the name and ID and adds the cards. Card
        // numbers end with the phone's last four digits, so 13900001001 gets credit card
        // 62258800123451001.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), phone, "abc123");
        synchronized (st) {
            StubState.User u = st.userByPhone(phone);
            u.realName = "张三";
            u.cardNo = "110101199001011234";
            if (debit) {
                // The debit card (type 2) at the construction bank, on the same pay way.
                st.cards.add(card(u, 2, "中国建设银行", "6217000010001" + phone.substring(7), payWay));
            }
            StubState.Card credit = card(u, 1, "招商银行", "6225880012345" + phone.substring(7), payWay);
            st.cards.add(credit);
            return credit;
        }
    }

    /**
     * Builds a stub card. Type 1 gets bank code CMB and any other type CCB, with a logo path made
     * from the code, such as bank/CMB_s.png.
     */
    private StubState.Card card(StubState.User u, int type, String bank, String number, String payWay) {
        StubState.Card c = new StubState.Card();
        c.workId = st.newId("C");
        c.userId = u.userId;
        c.bankName = bank;
        c.bankCode = type == 1 ? "CMB" : "CCB";
        c.bankLogoUrl = "bank/" + c.bankCode + "_s.png";
        c.cardNum = number;
        c.cardType = type;
        c.payWay = payWay;
        // The reserved mobile is 1370000 plus the number's last four digits, so card
        // 62258800123451001 uses 13700001001.
        c.reservationMobile = "1370000" + number.substring(number.length() - 4);
        c.singleMoney = "20000";
        c.dayMoney = "50000";
        return c;
    }

    private StubState.Order orderOf(String userId) {
        List<StubState.Order> mine = new ArrayList<>();
        st.orders.stream().filter(o -> o.userId.equals(userId)).forEach(mine::add);
        // Fails unless exactly one order belongs to the user.
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the bottom menu's collect button and returns the screen it opens. */
    private static Intent collectButton(HomeActivity home) throws Exception {
        home.findViewById(R.id.ll_menu_k).performClick();
        return started(home);
    }

    private static Activity withDraw(Intent intent) throws Exception {
        assertEquals(WithDrawActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        // Waits for the credit card label, which loads from the server.
        await("credit card", () -> text(activity, R.id.tvBank).startsWith("招商银行("));
        // The debit label must start with the construction bank's name and a parenthesis. Without
        // a parenthesis, index 1 is out of bounds and the test fails.
        assertEquals("中国建设银行(" + text(activity, R.id.tvBankName).split("\\(")[1], text(activity, R.id.tvBankName));
        return activity;
    }

    /** Types the amount, waits for the fee quote and goes on to the confirmation screen. */
    private static Activity confirmScreen(Activity withDraw, String amount, String fee) throws Exception {
        ((EditText) withDraw.findViewById(R.id.etMoney)).setText(amount);
        // Lets the delayed work after the amount change run before waiting for the quote.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await("fee quote", () -> fee.equals(text(withDraw, R.id.tvAmount)));
        click(withDraw, R.id.btnNext);
        Intent next = started(withDraw);
        assertEquals(ComfirInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ComfirInfoActivity.class, next).setup().get();
    }

    private static Intent started(Activity activity) throws Exception {
        // Peeks until something has been started, leaving it queued, then takes it.
        await("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
