package com.synolio.anxin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserModel;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in as the tests use it: each test class starts it from its seed, and reaches it through the app's own API. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-in from its seeded state and points the app at it. */
    public static void startFromSeed() throws IOException {
        BackendServer.stop();
        System.setProperty("anxin.baseUrl", BackendServer.start());
    }

    public static ApiService api() {
        return GlobalContext.applyComponent().getApiService();
    }

    /** Logs the phone's account (password 123456) in through the app's own session. */
    public static void logIn(String phone) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("password", "123456");
        HttpResult<UserModel> result = api().login(params.fields(), params.query()).toBlocking().first();
        UserSession.getInstance().login(result.getData());
    }

    /** Registers the phone (password 123456) with the SMS code the stand-in sent it; the answer holds the new user. */
    public static HttpResult<UserModel> register(String phone) {
        RequestParams send = new RequestParams();
        send.addParam("type", "register");
        send.addParam("phone", phone);
        api().sendVerifyCode(send.query()).toBlocking().first();
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", BackendServer.lastSmsCode(phone));
        params.addField("password", "123456");
        return api().register(params.fields(), params.query()).toBlocking().first();
    }

    /** Idles the main looper while the io threads answer, until done or steps of 0.1 s have passed. */
    public static boolean settle(int steps, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
