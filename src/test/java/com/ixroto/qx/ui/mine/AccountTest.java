/*
 * Runs the account flows against the stub server and checks both the screens and the server's
 * StubState. The flows cover sign-up with an SMS code, login, password reset and change, settings
 * with log-out, and the profile. Screens are chained as a user walks them: every tap idles the
 * main looper, nextIntent waits for the activity a screen starts, and next builds that activity
 * from the intent. homeCtrl holds the home screen started by startHome, and logIn hands it the
 * intent the login screen sends back. Server answers arrive asynchronously, so toasts and state
 * are polled through waitFor instead of being read right after a tap.
 */
package com.ixroto.qx.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.base.MyApplication;
import com.ixroto.qx.common.Constent;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.ui.MyFragment;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.ui.home.CardPackageActivity;
import com.ixroto.qx.ui.home.TradeRecordActivity;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.ixroto.qx.utils.PreferencesUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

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
 * The account screens from the app's start: register, log in, forgot and change password,
 * settings and log out, the me tab and the profile; then the refusals the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Added to the time-based number in newPhone, so two calls in the same microsecond still give
     * different phones.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private StubState state;
    /**
     * Null until startHome runs; logIn forwards its home intent only when it is set.
     */
    private ActivityController<HomeActivity> homeCtrl;

    @Before
    public void setUp() throws Exception {
        // Each test starts the stub server and keeps its state to seed users and to read back
        // codes and passwords.
        state = AppTestSupport.startServer().state();
    }

    @Test
    public void registerTwoNewPhonesWithSmsCodeThenSetPassword() throws Exception {
        // Runs the whole sign-up twice, with distinct phones and with passwords secret09 and then
        // secret19.
        for (int n = 0; n < 2; n++) {
            String phone = newPhone();
            LoginActivity login = loginFromMeTab();
            click(login, R.id.tvRegister);
            RegisterActivity register = next(RegisterActivity.class);
            click(register, R.id.tvIssue);
            // The terms link opens the web view with the user-protocol address as its webview_url
            // extra.
            assertEquals(Constent.USERPROTOCOL_URL, nextIntent(WebViewActivity.class).getStringExtra("webview_url"));
            type(register, R.id.etPhone, phone);
            click(register, R.id.tvCode);
            // Waits for both effects of the code request: a code recorded for this phone and the
            // code button disabled.
            waitFor(() -> state.lastSms(phone) != null && !register.findViewById(R.id.tvCode).isEnabled());
            // The SMS code is typed into the etPwd field.
            type(register, R.id.etPwd, state.lastSms(phone));
            click(register, R.id.btnNext);
            SetPasswordActivity setPwd = next(SetPasswordActivity.class);
            assertEquals(phone, setPwd.getIntent().getStringExtra("phone"));
            // Moving on to the password screen finishes the register screen, and the phone travels
            // as the phone extra.
            assertTrue(register.isFinishing());
            type(setPwd, R.id.etLogin1, "secret" + n + "9");
            type(setPwd, R.id.etLogin2, "secret" + n + "9");
            click(setPwd, R.id.btnSubmit);
            next(LoginActivity.class);
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
            assertTrue(setPwd.isFinishing());
            // The password reaches the stub server's user record unchanged.
            assertEquals("secret" + n + "9", state.userByPhone(phone).password);
        }
    }

    @Test
    public void registerRefusesMissingOrWrongSmsCodeAndDifferingPasswords() throws Exception {
        String phone = newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone, phone);
        // With only a phone typed, the screen refuses before any request.
        click(register, R.id.btnNext);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etPwd, "123456");
        // A code typed without first requesting one is refused locally.
        click(register, R.id.btnNext);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        click(register, R.id.tvCode);
        waitFor(() -> state.lastSms(phone) != null && !register.findViewById(R.id.tvCode).isEnabled());
        // Picks a six-digit code that always differs from the one sent.
        String wrong = state.lastSms(phone).equals("123456") ? "654321" : "123456";
        type(register, R.id.etPwd, wrong);
        click(register, R.id.btnNext);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code clears the code field and keeps the screen open, starting nothing and
        // creating no user.
        assertEquals("", text(register, R.id.etPwd));
        assertFalse(register.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(state.userByPhone(phone));

        SetPasswordActivity setPwd = Robolectric.buildActivity(SetPasswordActivity.class,
                new Intent().putExtra("phone", phone).putExtra("code", "1")).setup().get();
        type(setPwd, R.id.etLogin1, "abcdef");
        type(setPwd, R.id.etLogin2, "abcdeg");
        click(setPwd, R.id.btnSubmit);
        // The two entries differ only in their last character, and no user is created.
        assertEquals("两次不一致", ShadowToast.getTextOfLatestToast());
        assertNull(state.userByPhone(phone));
    }

    @Test
    public void loginStoresTheLoginUploadsDeviceTokenAndMeTabShowsMaskedPhone() throws Exception {
        String phone = newPhone();
        // Seeds the user directly into the state, so no sign-up screens are walked.
        StubState.User user = state.addUser(phone, "pass1234");
        LoginActivity login = loginFromMeTab();
        logIn(login, phone, "pass1234");
        Context app = RuntimeEnvironment.getApplication();
        // The stored token is userId + "_" + userToken.
        assertEquals(user.userId + "_" + user.userToken, PreferencesUtil.getString(app, "token"));
        assertEquals(user.userId, PreferencesUtil.getString(app, "userId"));
        assertEquals(phone, PreferencesUtil.getString(app, "phone"));
        String deviceToken = ((MyApplication) app).getDevicetoken();
        assertFalse(deviceToken.isEmpty());
        // The application's device token reaches the server after login, so the test polls until
        // the user record holds it.
        waitFor(() -> deviceToken.equals(user.deviceToken));

        View me = meTab();
        // mask keeps the first three and last four digits.
        assertEquals(mask(phone), ((TextView) me.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(user.username, ((TextView) me.findViewById(R.id.tvName)).getText().toString());
        me.findViewById(R.id.tvVerify).performClick();
        assertStarted(VerifyActivity.class);
        me.findViewById(R.id.tvPackage).performClick();
        assertStarted(CardPackageActivity.class);
        me.findViewById(R.id.tvRecord).performClick();
        assertStarted(TradeRecordActivity.class);
    }

    @Test
    public void loginRefusesBadPhoneShortPasswordAndWrongPassword() throws Exception {
        String phone = newPhone();
        state.addUser(phone, "pass1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Eleven digits that still fail the screen's phone check.
        type(login, R.id.etPhone, "12345678901");
        type(login, R.id.etPwd, "pass1234");
        click(login, R.id.btnLogin);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, phone);
        // Five characters is refused before any request; the longer wrong password below goes to
        // the server.
        type(login, R.id.etPwd, "pass1");
        click(login, R.id.btnLogin);
        assertEquals("请输入正确密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPwd, "pass12345");
        click(login, R.id.btnLogin);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password is cleared from its field, and no token is stored.
        assertEquals("", text(login, R.id.etPwd));
        assertEquals("", PreferencesUtil.getString(login, "token"));
    }

    @Test
    public void settingsShowVersionHelpAndAboutAndLogOutMakesMeTabAskForLogin() throws Exception {
        String phone = newPhone();
        state.addUser(phone, "pass1234");
        logIn(loginFromMeTab(), phone, "pass1234");
        meTab().findViewById(R.id.tvSetting).performClick();
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("版本号 1.3.0", text(setting, R.id.tvVersion));
        click(setting, R.id.tvHelp);
        SweetAlertDialog help = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Confirming the help dialog starts a dial intent.
        help.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(setting).getNextStartedActivity().getAction());
        click(setting, R.id.tvAbout);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("版本号 1.3.0", text(about, R.id.tvVersion));

        // Home is paused and stopped as it would be behind settings, so the log-out intent can
        // reach it through newIntent before it is restarted and resumed.
        homeCtrl.pause().stop();
        click(setting, R.id.btnLogout);
        Intent back = nextIntent(HomeActivity.class);
        assertTrue(setting.isFinishing());
        // Log-out clears the stored token, finishes settings and starts home.
        assertEquals("", PreferencesUtil.getString(setting, "token"));
        homeCtrl.newIntent(back).restart().resume();
        idle();
        click(homeCtrl.get(), R.id.ll_menu_me);
        LoginActivity login = next(LoginActivity.class);
        // The login screen offers the last phone masked; only the password is typed.
        assertEquals(mask(phone), text(login, R.id.etPhone));
        type(login, R.id.etPwd, "pass1234");
        click(login, R.id.btnLogin);
        // This login returns to home with flag "home", and the stored phone is the full number,
        // not the masked text the field showed.
        assertEquals("home", nextIntent(HomeActivity.class).getStringExtra("flag"));
        assertEquals(phone, PreferencesUtil.getString(login, "phone"));
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        state.addUser(phone, "oldpass1");
        LoginActivity login = loginFromMeTab();
        // tvIgnore opens the forgot-password flow.
        click(login, R.id.tvIgnore);
        IgnoreActivity ignore = next(IgnoreActivity.class);
        type(ignore, R.id.tvPhone, phone);
        click(ignore, R.id.tvCode);
        waitFor(() -> state.lastSms(phone) != null && !ignore.findViewById(R.id.tvCode).isEnabled());
        type(ignore, R.id.etCode, state.lastSms(phone));
        click(ignore, R.id.btnSubmit);
        SettingIgnorePwdActivity setPwd = next(SettingIgnorePwdActivity.class);
        assertEquals(phone, setPwd.getIntent().getStringExtra("phone"));
        type(setPwd, R.id.etPwd1, "newpass1");
        type(setPwd, R.id.etPwd2, "newpass1");
        click(setPwd, R.id.btnSubmit);
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        click(reset, R.id.btnLogin);
        // The reset screen's login button finishes the whole reset chain but leaves the first
        // login screen open for the new password.
        assertTrue(reset.isFinishing() && setPwd.isFinishing() && ignore.isFinishing());
        assertFalse(login.isFinishing());
        logIn(login, phone, "newpass1");
    }

    @Test
    public void forgotPasswordRefusesBadPhoneMissingCodeUnknownPhoneAndDifferingPasswords() throws Exception {
        String phone = newPhone();
        IgnoreActivity ignore = Robolectric.buildActivity(IgnoreActivity.class).setup().get();
        type(ignore, R.id.tvPhone, phone);
        // A code typed without requesting one is refused locally.
        type(ignore, R.id.etCode, "123456");
        click(ignore, R.id.btnSubmit);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the phone check before any request.
        type(ignore, R.id.tvPhone, "1380013");
        click(ignore, R.id.tvCode);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(ignore, R.id.tvPhone, phone);
        click(ignore, R.id.tvCode);
        // An unregistered phone is refused by the server and no code is sent. The code field is
        // left empty, so the next submit reports a missing code.
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(state.lastSms(phone));
        assertEquals("", text(ignore, R.id.etCode));
        click(ignore, R.id.btnSubmit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        SettingIgnorePwdActivity setPwd = Robolectric.buildActivity(SettingIgnorePwdActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        type(setPwd, R.id.etPwd1, "newpass1");
        type(setPwd, R.id.etPwd2, "newpass2");
        click(setPwd, R.id.btnSubmit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordRefusesWrongOldOneThenOnlyTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        // Signs the user in through AppTestSupport before home starts, so no login screen is
        // walked.
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), phone, "oldpass1");
        startHome();
        meTab().findViewById(R.id.tvSetting).performClick();
        click(next(SettingActivity.class), R.id.tvPwd);
        click(next(LoginPasswordActivity.class), R.id.tvModify);
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
        type(modify, R.id.tvPwd, "oldpass2");
        click(modify, R.id.btnSubmit);
        // The server checks the old password, so the refusal is awaited.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.tvPwd, "oldpass1");
        click(modify, R.id.btnSubmit);
        SetModifyPasswordActivity setPwd = next(SetModifyPasswordActivity.class);
        type(setPwd, R.id.etPwd1, "newpass1");
        type(setPwd, R.id.etPwd2, "newpass2");
        click(setPwd, R.id.btnSubmit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.etPwd2, "newpass1");
        click(setPwd, R.id.btnSubmit);
        // A successful change signs the user out: login opens with flag "0" and the stored token
        // is empty.
        LoginActivity login = next(LoginActivity.class);
        assertEquals("0", login.getIntent().getStringExtra("flag"));
        assertEquals("", PreferencesUtil.getString(login, "token"));

        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, "oldpass1");
        click(login, R.id.btnLogin);
        // After the change the old password is refused, and only the new one logs in.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, phone, "newpass1");
    }

    @Test
    public void profileShowsIdNameMaskedPhoneAndGenderChoice() throws Exception {
        String phone = newPhone();
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
        StubState.User user = state.userByPhone(phone);
        startHome();
        meTab().findViewById(R.id.rlHead).performClick();
        PersonInfoActivity info = next(PersonInfoActivity.class);
        // The profile shows the server's luid as the id and its username as the nickname.
        assertEquals(user.luid, text(info, R.id.tvId));
        assertEquals(user.username, text(info, R.id.tvNick));
        assertEquals(mask(phone), text(info, R.id.tvPhone));
        click(info, R.id.tvSex);
        GenderActivity gender = next(GenderActivity.class);
        click(gender, R.id.rel_Female);
        // Tapping female shows only the female check mark.
        assertEquals(View.VISIBLE, gender.findViewById(R.id.img_FemaleChoose).getVisibility());
        assertEquals(View.GONE, gender.findViewById(R.id.img_MaleChoose).getVisibility());
        click(gender, R.id.tv_Complete);
        assertEquals("选择了:女", ShadowToast.getTextOfLatestToast());
        // Completing reports the choice in a toast and starts home.
        assertStarted(HomeActivity.class);
    }

    // ---- helpers

    private static String newPhone() {
        // Gives "139" followed by eight zero-padded digits, taken from microseconds plus the
        // sequence modulo 10^8; for example, 1234567 gives "13901234567".
        return String.format("139%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100000000L);
    }

    private static String mask(String phone) {
        // Keeps characters 0–2 and those from 7 on, so "13901234567" becomes "139****4567".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private void startHome() {
        // Starts home through the package's launcher intent, which also checks that HomeActivity
        // is the launch activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        homeCtrl = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        idle();
    }

    /** From the start, signed out: the me tab opens the login screen. */
    private LoginActivity loginFromMeTab() throws Exception {
        startHome();
        click(homeCtrl.get(), R.id.ll_menu_me);
        LoginActivity login = next(LoginActivity.class);
        // The login screen reached this way carries flag "0", as it does after a password change.
        assertEquals("0", login.getIntent().getStringExtra("flag"));
        return login;
    }

    /** Logs in on the login screen and goes back to the home screen it opens. */
    private void logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, password);
        click(login, R.id.btnLogin);
        // The login screen answers by starting home with flag "home" and finishing itself.
        Intent home = nextIntent(HomeActivity.class);
        assertEquals("home", home.getStringExtra("flag"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(phone, PreferencesUtil.getString(login, "phone"));
        // The home intent is delivered to the running home screen when one exists; without a
        // controller it is only checked.
        if (homeCtrl != null) {
            homeCtrl.newIntent(home);
            idle();
        }
    }

    /** Opens the me tab of the home screen and returns its page. */
    private View meTab() {
        click(homeCtrl.get(), R.id.ll_menu_me);
        // The me tab is the MyFragment among the home screen's fragments; it must be visible and
        // hold its phone view.
        for (Fragment f : homeCtrl.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                assertFalse(f.isHidden());
                assertNotNull(f.getView().findViewById(R.id.tvPhone));
                return f.getView();
            }
        }
        // Reached only when no MyFragment is attached.
        throw new AssertionError("me tab not shown");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        AppTestSupport.await("the screen's answer", condition::getAsBoolean);
    }

    private static void click(Activity activity, int id) {
        // performClick returns false when no click listener ran, so a tap that does nothing fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to start the given activity; other starts in between are dropped. */
    private static Intent nextIntent(Class<? extends Activity> cls) throws Exception {
        // A one-slot array lets the lambda store the match.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains every queued start and keeps the last match; starts of other activities are
            // discarded, so later reads cannot see them.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            // found[0] survives between polls, so a match seen on an earlier poll still ends the
            // wait.
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        // The activity is built from the very intent that started it, so its extras reach it.
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    private static void assertStarted(Class<? extends Activity> cls) {
        // Reads only the next queued start, unlike nextIntent, so the expected activity must be
        // the first one started since the last read.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }
}
