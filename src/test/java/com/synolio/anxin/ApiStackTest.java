/*
 * Starts a local HTTP server that serves one user-info path, and points the app's base URL at it
 * through a system property. The tests then call ApiService as built by GlobalContext to check
 * that the success and error envelopes decode into HttpResult. The handler keeps the last query
 * string, so a test can see that the auth parameter reached the server.
 */
package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.UserModel;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ApiService call through the network stack that GlobalContext builds, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class ApiStackTest {

    private static HttpServer server;
    private static String lastQuery;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mall/user/info.json", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            // The regex keeps the auth value, e.g. "auth=good&x=1" gives "good"; with no auth
            // parameter the whole query comes back, which is not "good" and so gets the error
            // body.
            String auth = lastQuery == null ? "" : lastQuery.replaceAll(".*auth=([^&]*).*", "$1");
            String body = "good".equals(auth)
                    ? "{\"code\":\"SUCCESS\",\"data\":{\"info\":{\"auth\":\"good\",\"phone\":\"13800000000\"}}}"
                    : "{\"code\":\"AUTH_INVALID\",\"msg\":\"login first\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is in bytes, not characters, since the body is UTF-8 encoded.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set only after start, so the chosen port is known.
        System.setProperty("anxin.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static HttpResult<UserModel> userInfo(String auth) {
        ApiService api = GlobalContext.applyComponent().getApiService();
        Map<String, String> options = new HashMap<>();
        options.put("auth", auth);
        // Blocks until the first emitted result and returns it.
        return api.getUserInfo(options).toBlocking().first();
    }

    @Test
    public void parsesTheEnvelopeAndItsData() {
        HttpResult<UserModel> result = userInfo("good");
        assertTrue(result.isOk());
        assertEquals("13800000000", result.getData().getInfo().getPhone());
        // lastQuery is static state written by the handler, so this check reflects the request
        // just made.
        assertTrue(lastQuery.contains("auth=good"));
    }

    @Test
    public void anErrorCodeIsNotOk() {
        HttpResult<UserModel> result = userInfo("stale");
        assertFalse(result.isOk());
        assertEquals("AUTH_INVALID", result.getCode());
        assertEquals("login first", result.getMsg());
    }
}
