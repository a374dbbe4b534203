/*
 * Runs the card wallet under Robolectric against the stub server, seeding users and cards straight
 * into the stub state and checking that state afterwards. Each step taps a view and idles the main
 * looper. When a screen is started, start() takes its intent, records it in started and clears the
 * queue, so later lookups see only newer starts. returnResult feeds a picker's result back under
 * started, so it must follow that picker's start() with no other start in between. Server answers
 * arrive off the main thread, so await idles until the screen shows them.
 */
package com.ixroto.qx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.stub.StubServer;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.HomeActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The card wallet from the me tab, as a logged-in user whose ID is verified: binding a debit and
 * then a credit card, unbinding and re-verifying a card, and the refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class CardWalletTest {

    /**
     * The application whose shadow records each started activity and each popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stub state; each read or write of it here holds its lock.
     */
    private StubState st;
    /**
     * The signed-in user, given a verified name and ID number in signIn.
     */
    private StubState.User user;
    /**
     * Kept so that resumeWallet can pause and resume the wallet, which reloads its card list.
     */
    private ActivityController<CardPackageActivity> wallet;
    /** The intent of the activity last built by start(). */
    private Intent started;

    @Before
    public void signIn() throws Exception {
        st = AppTestSupport.startServer().state();
        // A fresh 11-digit number on each run: 137 followed by eight zero-padded digits of the
        // microsecond clock. For example, 1234567890123 µs gives 67890123 and so 13767890123.
        String phone = String.format("137%08d", System.nanoTime() / 1000 % 100000000);
        AppTestSupport.signIn(app, phone, "abc12345");
        synchronized (st) {
            user = st.userByPhone(phone);
            // Marks the user as verified by giving the stub a name and an ID number. The add
            // screens show them masked as 王 ** and 330106 **** **** 1234.
            user.realName = "王小明";
            user.cardNo = "330106199001011234";
        }
    }

    @Test
    public void addDebitThenCreditCard() {
        openWallet();
        Activity add = addFromMenu(R.id.tvCardTwo);
        assertEquals("添加储蓄卡", text(add, R.id.tvTitle));
        // The holder's ID loads after the screen opens, so it is waited for.
        await(() -> text(add, R.id.tvIdCard).equals("330106 **** **** 1234"));
        assertEquals("王 **", text(add, R.id.tvUserName));
        pickBank(add, "中国工商银行");
        type(add, R.id.etBankNo, "6222021202001234567");
        // Opens the region dialog; confirming its preselection sets the region text asserted
        // below.
        click(add.findViewById(R.id.tvSelectBank));
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("浙江杭州", text(add, R.id.tvSelectBank));
        click(add.findViewById(R.id.etSearch));
        // Tapping the branch field starts the branch picker.
        Activity branches = start(ChoiceBrancheActivity.class);
        type(branches, R.id.et_keyWord, "西湖");
        // Advances the main looper's clock 300 ms, so tasks posted with a delay after the keyword
        // change get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = branches.findViewById(R.id.listView);
        await(() -> list.getCount() == 1);
        // Clicks the single match through a freshly built row view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // started still holds the branch picker's intent here, so the result is delivered under
        // that intent.
        returnResult(add, branches);
        assertEquals("中国工商银行杭州西湖支行", text(add, R.id.etSearch));
        bindWithSmsCode(add, "13900001111");

        // Resuming the wallet reloads its card list from the server.
        resumeWallet();
        await(() -> ((ListView) wallet.get().findViewById(R.id.listView)).getCount() == 1);
        Activity credit = addFromMenu(R.id.tvCardOne);
        assertEquals("添加信用卡", text(credit, R.id.tvTitle));
        // The example dialog's text is matched by substring, since the text view holds more than
        // the CVN2 line.
        click(credit.findViewById(R.id.tvExample));
        Dialog example = ShadowDialog.getLatestDialog();
        assertNotNull(textView(example.getWindow().getDecorView(), "CVN2：卡片背面签名栏末三位数字", true));
        example.dismiss();
        pickBank(credit, "广发银行");
        type(credit, R.id.etBankNo, "6225580012345678");
        type(credit, R.id.etTime, "0528");
        type(credit, R.id.tvCVN, "123");
        bindWithSmsCode(credit, "13900002222");

        resumeWallet();
        ListView cards = wallet.get().findViewById(R.id.listView);
        await(() -> cards.getCount() == 2);
        View debitRow = row(cards, 0);
        View creditRow = row(cards, 1);
        assertEquals("中国工商银行", text(debitRow, R.id.tvBankName));
        // The row masks the number to its first four and last three digits, so 6222021202001234567
        // becomes 6222 **** **** 567.
        assertEquals("6222 **** **** 567", text(debitRow, R.id.tvBankNo));
        assertEquals("广发银行", text(creditRow, R.id.tvBankName));
        assertEquals("可正常收款操作", text(creditRow, R.id.tv_stateName));
        // The stub lists the cards in bind order. The debit card (type 2) comes first with the
        // chosen branch, then the credit card with pay way 2 and its expiry stored as typed.
        synchronized (st) {
            List<StubState.Card> bound = st.cardsOf(user.userId);
            assertEquals(2, bound.get(0).cardType);
            assertEquals("中国工商银行杭州西湖支行", bound.get(0).bankBranch);
            assertEquals("2", bound.get(1).payWay);
            assertEquals("0528", bound.get(1).timeValidity);
        }
    }

    @Test
    public void unbindAfterConfirming() {
        // Seeds a debit card (type 2) and then a credit card (type 1), both in status 0.
        seedCard(2, "2", "6222021202001234567", "0");
        seedCard(1, "1", "6225880012345678", "0");
        openWallet();
        ListView cards = wallet.get().findViewById(R.id.listView);
        await(() -> cards.getCount() == 2);
        // Tapping the delete icon on the credit card's row opens a confirmation dialog first.
        click(row(cards, 1).findViewById(R.id.ivDel));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(textView(dialog, "确定要解绑此银行卡?"));
        click(textView(dialog, "确定"));
        // The list refreshes once the server removes the card, leaving only the debit card.
        await(() -> cards.getCount() == 1);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("中国工商银行", text(row(cards, 0), R.id.tvBankName));
        synchronized (st) {
            assertEquals(1, st.cardsOf(user.userId).size());
        }
    }

    @Test
    public void reverifyCardThatNeedsIt() {
        seedCard(2, "2", "6222021202001234567", "0");
        // Status -1 makes the row ask for re-verification and offer its re-verify link.
        StubState.Card card = seedCard(1, "1", "6225880012345678", "-1");
        openWallet();
        ListView cards = wallet.get().findViewById(R.id.listView);
        await(() -> cards.getCount() == 2);
        View row = row(cards, 1);
        assertEquals("请重新认证后再做收款操作", text(row, R.id.tv_stateName));
        click(row.findViewById(R.id.tv_authentication));
        // The re-verify link opens the add screen with the card's bank and number filled in.
        Activity add = start(AddCardActivity.class);
        // The card's pay channel, which the send button needs, loads after the screen opens.
        await(() -> ReflectionHelpers.getField(add, "payWays") != null);
        assertEquals("招商银行", text(add, R.id.tvSelect));
        assertEquals("6225880012345678", text(add, R.id.etBankNo));
        type(add, R.id.etTime, "1226");
        type(add, R.id.tvCVN, "456");
        // The code goes to the mobile the card was seeded with.
        bindWithSmsCode(add, card.reservationMobile);
        synchronized (st) {
            // Re-verifying sets the existing card's status to 0 rather than adding a card, so the
            // count stays at 2.
            assertEquals("0", card.xykStatus);
            assertEquals(2, st.cardsOf(user.userId).size());
        }
    }

    @Test
    public void reverifyWhenThePayChannelLookupFailed() throws Exception {
        seedCard(2, "2", "6222021202001234567", "0");
        // A credit card on bank 5 in status -1, opened below while the server is down.
        StubState.Card card = seedCard(1, "5", "6225580012345678", "-1");
        openWallet();
        ListView cards = wallet.get().findViewById(R.id.listView);
        await(() -> cards.getCount() == 2);
        // Stopping the stub server makes both loads on the add screen fail. The finally restarts
        // the server even if the wait fails.
        StubServer server = AppTestSupport.startServer();
        server.stop();
        ActivityController<AddCardActivity> add;
        // The toast count before the failures, so the wait below counts only new toasts.
        int toasts = ShadowToast.shownToastCount();
        try {
            click(row(cards, 1).findViewById(R.id.tv_authentication));
            // Taken by hand rather than through start(), so the screen can be built while the
            // server is down. started must still hold this intent, as start() would leave it.
            started = shadowOf(app).getNextStartedActivity();
            // neither the pay channel nor the card holder loads
            add = Robolectric.buildActivity(AddCardActivity.class, started).setup();
            // Waits for two new toasts, one for each failed load, before the server is restarted.
            await(() -> ShadowToast.shownToastCount() >= toasts + 2);
        } finally {
            server.restart();
        }
        // With the server back, the test relies on a pause and resume to load the channel and the
        // holder again before binding.
        add.pause().resume();
        type(add.get(), R.id.etTime, "1226");
        type(add.get(), R.id.tvCVN, "456");
        bindWithSmsCode(add.get(), card.reservationMobile);
        synchronized (st) {
            assertEquals("0", card.xykStatus);
        }
    }

    @Test
    public void refusesCreditBeforeDebitSecondDebitAndNoCardNumber() {
        openWallet();
        Activity add = addFromMenu(R.id.tvCardOne);
        // A credit card is refused while no debit card is bound. The toast is shown and the screen
        // opens as the debit form instead.
        assertEquals("请先绑定储蓄卡", ShadowToast.getTextOfLatestToast());
        assertEquals("添加储蓄卡", text(add, R.id.tvTitle));
        pickBank(add, "中国农业银行");
        // While the card number is empty, both sending the code and submitting are refused with
        // the same toast.
        click(add.findViewById(R.id.tvCode));
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());

        // Once a debit card is bound, a second debit entry is refused by a dialog and starts no
        // screen.
        seedCard(2, "2", "6222021202001234567", "0");
        resumeWallet();
        ListView cards = wallet.get().findViewById(R.id.listView);
        await(() -> cards.getCount() == 1);
        click(wallet.get().findViewById(R.id.right));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvCardTwo));
        // The refusal dialog comes after the server answers, so the wait checks both that a dialog
        // is showing and that it holds the refusal text.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "只能绑定一张储蓄卡，请先解绑") != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // --- steps ---

    private void openWallet() {
        // Opens the wallet the way a user does: the me tab, then the wallet entry.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        click(home.findViewById(R.id.ll_menu_me));
        click(home.findViewById(R.id.tvPackage));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Skips any activities the home screen started before the wallet.
        while (intent != null && !intent.getComponent().getClassName().equals(CardPackageActivity.class.getName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        wallet = Robolectric.buildActivity(CardPackageActivity.class, intent).setup();
        idle();
    }

    private void resumeWallet() {
        wallet.pause().resume();
        idle();
    }

    /** Opens the wallet's add menu, picks an entry and builds the AddCardActivity it starts. */
    private Activity addFromMenu(int entry) {
        // The add menu is a popup window, so the latest popup the application shows is taken.
        click(wallet.get().findViewById(R.id.right));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry));
        // peek leaves the intent queued for start() to take.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return start(AddCardActivity.class);
    }

    private void pickBank(Activity add, String bankName) {
        click(add.findViewById(R.id.tvSelect));
        Activity banks = start(ChoiceBankActivity.class);
        RecyclerView grid = banks.findViewById(R.id.recyclerview);
        // The bank grid fills only after its list loads.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its item views only during layout. It is therefore measured and
        // laid out at 1080 by 1920 before the bank's text is searched for.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The click goes to the text view's parent rather than to the text itself.
        click((View) textView(grid, bankName).getParent());
        returnResult(add, banks);
        assertEquals(bankName, text(add, R.id.tvSelect));
    }

    /** Sends the SMS code to the reserved mobile, types the code the server sent and submits. */
    private void bindWithSmsCode(Activity add, String mobile) {
        // The send request carries the holder's name and ID, which load after the screen opens.
        await(() -> text(add, R.id.tvIdCard).equals("330106 **** **** 1234"));
        type(add, R.id.etPhone, mobile);
        synchronized (st) {
            // Drops any code already sent to this mobile, so lastSms returns only the one this tap
            // triggers.
            st.smsCodes.remove(mobile);
        }
        click(add.findViewById(R.id.tvCode));
        await(() -> {
            synchronized (st) {
                // Waits until the stub has recorded a code and the send button has turned
                // disabled.
                return st.lastSms(mobile) != null && !add.findViewById(R.id.tvCode).isEnabled();
            }
        });
        String code;
        synchronized (st) {
            code = st.lastSms(mobile);
        }
        type(add, R.id.etCode, code);
        click(add.findViewById(R.id.btnSubmit));
        // A successful bind finishes the screen and shows the success toast.
        await(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Adds a card straight to the stub for the signed-in user. Bank name, small logo and pay way
     * come from the stub's bank with that id. The reserved mobile is always 13900003333, and
     * status is the card's verification state (0 or -1 in these tests).
     */
    private StubState.Card seedCard(int type, String bankId, String cardNum, String status) {
        synchronized (st) {
            StubState.Bank bank = st.bank(bankId);
            StubState.Card c = new StubState.Card();
            c.workId = st.newId("C");
            c.userId = user.userId;
            c.cardType = type;
            c.bankId = bankId;
            c.bankName = bank.bankName;
            c.bankLogoUrl = bank.smallLogoUrl;
            c.cardNum = cardNum;
            c.payWay = bank.payWay;
            c.reservationMobile = "13900003333";
            c.xykStatus = status;
            st.cards.add(c);
            return c;
        }
    }

    // --- helpers ---

    /** Builds the activity that was last started, which must be of the given class. */
    private <A extends Activity> A start(Class<A> cls) {
        // Takes the next activity started through the application.
        started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // Clears any other queued starts, so a later start() or peek sees only activities started
        // after this one.
        shadowOf(app).clearNextStartedActivities();
        A activity = Robolectric.buildActivity(cls, started).setup().get();
        idle();
        return activity;
    }

    private void returnResult(Activity caller, Activity picker) {
        // The picker must have finished itself with its result. That result is delivered under
        // started, so the picker must be the activity start() built last.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private void click(View view) {
        // Fails with an assertion, rather than a NullPointerException, when a lookup found no
        // view.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /**
     * Setting the text fires the field's watchers, and idling runs what they post.
     */
    private void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity form, for a list row or a dialog's view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new row view for the position with nothing to recycle. Its children therefore carry
     * the text and listeners the adapter gives them.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static TextView textView(View root, String text) {
        return textView(root, text, false);
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose text equals the given
     * one, or contains it when contains is true, and null when none matches.
     */
    private static TextView textView(View root, String text, boolean contains) {
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            if (contains ? t.contains(text) : t.equals(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text, contains);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs only the tasks due now; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (server calls run on other threads). */
    private static void await(Callable<Boolean> condition) {
        try {
            AppTestSupport.await("the screen to change", condition);
        } catch (Exception e) {
            // Turns whatever AppTestSupport.await throws into an AssertionError, so the callers
            // need not declare exceptions.
            throw new AssertionError(e);
        }
    }
}
