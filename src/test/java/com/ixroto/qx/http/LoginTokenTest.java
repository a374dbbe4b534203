package com.ixroto.qx.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.domain.UserInfoBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.stub.StubServer;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.home.CardPackageActivity;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.ui.mine.RegisterActivity;
import com.ixroto.qx.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed requests and the login token, through the app's Presenter against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTokenTest {

    /** Collects what the Presenter reports. */
    static class Recorder implements Contract.View {
        /**
         * Payloads are kept in arrival order. One Presenter reports several calls here, so the
         * tests wait on contains or on the last element.
         */
        final List<Object> data = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        /**
         * Progress callbacks are accepted and ignored.
         */
        @Override
        public void showProgress() {
        }

        @Override
        public void endProgress() {
        }

        @Override
        public void showData(Object o) {
            data.add(o);
        }

        @Override
        public void showError(String msg) {
            errors.add(msg);
        }
    }

    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newUserRegistersAndLogsInWithAWorkingToken() throws Exception {
        String phone = "13900000301";
        Recorder view = new Recorder();
        // The Presenter takes an Activity, here a set-up RegisterActivity.
        Presenter presenter = new Presenter(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        presenter.attachView(view);
        presenter.getCode(phone);
        // The SMS step reports true, the code check reports "1", and registration reports the text
        // awaited below.
        AppTestSupport.await("SMS sent", () -> view.data.contains(true));
        // lastSms stands in for the user reading the SMS that the stub recorded.
        presenter.getVerifyCode(phone, server.state().lastSms(phone));
        AppTestSupport.await("code checked", () -> view.data.contains("1"));
        presenter.register(phone, "1", "pass1234");
        AppTestSupport.await("registered", () -> view.data.contains("注册成功"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText("pass1234");
        login.findViewById(R.id.btnLogin).performClick();
        // The click sends the login asynchronously, so the test polls until a token has been
        // stored.
        AppTestSupport.await("login stored", () -> !PreferencesUtil.getString(app, "token").isEmpty());

        StubState.User user = server.state().userByPhone(phone);
        String token = PreferencesUtil.getString(app, "token");
        // The stored token must be the stub's userId and userToken joined by "_", the same form
        // signIn decrypts.
        assertEquals(user.userId + "_" + user.userToken, token);
        assertEquals(user.userId, PreferencesUtil.getString(app, "userId"));

        // The stored token is reused for an authenticated call, whose UserInfoBean becomes the
        // latest payload.
        presenter.getUserInfo(token, user.userId);
        AppTestSupport.await("user info", () -> view.data.get(view.data.size() - 1) instanceof UserInfoBean);
        assertEquals(phone, ((UserInfoBean) view.data.get(view.data.size() - 1)).getMobile());
    }

    @Test
    public void tokenOfAnEndedSessionOpensLogin() throws Exception {
        String phone = "13900000302";
        // The second signIn overwrites the stored login, and the old token is then put back, so
        // the app holds a session the server has already ended.
        String oldToken = AppTestSupport.signIn(app, phone, "pass1234");
        // The same account logs in again elsewhere, which ends the first session.
        AppTestSupport.signIn(app, phone, "pass1234");
        PreferencesUtil.putString(app, "token", oldToken);

        Activity wallet = Robolectric.buildActivity(CardPackageActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below to
        // consume.
        AppTestSupport.await("login screen", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag "0" is the same extra HomeActivityTest expects when no token is stored.
        assertEquals("0", next.getStringExtra("flag"));
    }

    @Test
    public void wrongPasswordShowsTheServersText() throws Exception {
        String phone = "13900000303";
        // The account is registered with the right password first, so the wrong password is the
        // only fault.
        AppTestSupport.signIn(app, phone, "pass1234");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText("wrong123");
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.await("error shown", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the password field is expected to be empty.
        assertEquals("", ((EditText) login.findViewById(R.id.etPwd)).getText().toString());
    }
}
