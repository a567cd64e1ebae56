package com.synolio.anxin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserModel;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("anxin.baseUrl", BackendServer.start());
    }

    private static void logIn(String phone) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("password", "123456");
        HttpResult<UserModel> result = GlobalContext.applyComponent().getApiService()
                .login(params.fields(), params.query()).toBlocking().first();
        UserSession.getInstance().login(result.getData());
    }

    @Test
    public void probe() throws Exception {
        System.out.println("VERSION " + GlobalContext.getInstance().getVersionName());
        logIn("13800000000");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f.getClass().getSimpleName() + " " + f.getTag() + " " + f.isAdded());
        }
    }
}
