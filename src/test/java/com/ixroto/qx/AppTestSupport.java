package com.ixroto.qx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.UserBean;
import com.ixroto.qx.http.ApiService;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.stub.StubServer;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SharedPreferencesUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Shared by the tests: the server stand-in, a signed-in user, waiting for asynchronous results.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the server stand-in (once) and points the app at it. */
    public static StubServer startServer() {
        try {
            // The IOException is wrapped so that callers without a throws clause, such as
            // LoginTokenTest's setUp, can use this method.
            return StubServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers the phone (if new) and logs it in through the app's ApiService and ParamHelper,
     * storing the login as LoginActivity does. Returns the stored token "userId_userToken".
     */
    public static String signIn(Context context, String phone, String password) throws Exception {
        StubServer server = startServer();
        ApiService api = RetrofitHelper.getInstance().getApiService();
        // An existing account skips registration, so a second signIn for the same phone only logs
        // in again; that second login is what ends the first session in LoginTokenTest.
        if (server.state().userByPhone(phone) == null) {
            // The SMS code the stub recorded for the phone is read back through lastSms and
            // checked. register then sends the literal "1", the same value the Presenter path in
            // LoginTokenTest passes after its check step.
            ok(api.getMessage(params("name", phone)).toBlocking().single());
            ok(api.getVerifyCode(params("name", phone, "verificationcode", server.state().lastSms(phone))).toBlocking().single());
            ok(api.register(params("name", phone, "password", password, "verificationcode", "1")).toBlocking().single());
        }
        // toBlocking().single() waits on the test thread for the one response, so no looper idling
        // is needed here.
        UserBean user = ok(api.login(params("name", phone, "password", password)).toBlocking().single());
        // signToken decrypts to "userId_userToken". For example, "42_abc" stores userId "42",
        // userToken "abc" and token "42_abc".
        String token = ParamHelper.decryptToken(user.signToken);
        String[] split = token.split("_");
        PreferencesUtil.putString(context, "userId", split[0]);
        PreferencesUtil.putString(context, "userToken", split[1]);
        PreferencesUtil.putString(context, "token", token);
        PreferencesUtil.putString(context, "luid", user.luid);
        PreferencesUtil.putString(context, "invitecode", user.invitecode);
        PreferencesUtil.putString(context, "username", user.username);
        PreferencesUtil.putString(context, "phone", user.name);
        PreferencesUtil.putString(context, "channelWay", user.channelWay);
        PreferencesUtil.putString(context, "creditCardCount", user.creditCardCount);
        PreferencesUtil.putString(context, "depositCardCount", user.depositCardCount);
        PreferencesUtil.putString(context, "face_infoparse_offset", user.face_infoparse_offset);
        PreferencesUtil.putString(context, "face_faceparse_offset", user.face_faceparse_offset);
        PreferencesUtil.putString(context, "verified_status", user.verified_status);
        // These three keys are also written to the second store, so both stores hold them.
        SharedPreferencesUtils.putString(context, "verified_status", user.verified_status);
        SharedPreferencesUtils.putString(context, "userId", split[0]);
        SharedPreferencesUtils.putString(context, "phone", user.name);
        return token;
    }

    /** Idles the main looper until the condition holds, failing after 10 seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms from now. Each pass idles first and checks next, so a condition
        // met by already-posted tasks returns before any sleep or timeout check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The pause gives work on other threads, such as network responses, time to post back
            // to the main looper.
            Thread.sleep(20);
        }
    }

    /**
     * Arguments alternate between key and value, so ("name", p, "password", x) becomes
     * {"name":p,"password":x}. An odd count fails at keysAndValues[i + 1]. ParamHelper.getParams
     * then fills the map the ApiService calls take.
     */
    private static Map<String, String> params(String... keysAndValues) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Map<String, String> map = new HashMap<>();
        ParamHelper.getParams(map, object);
        return map;
    }

    private static <T> T ok(HttpResponse<T> response) {
        // errorText is the assertion message, so a failed call reports the server's own text. Only
        // error code "0" passes.
        assertEquals(response.getErrorText(), "0", response.getErrorCode());
        return response.getData();
    }
}
