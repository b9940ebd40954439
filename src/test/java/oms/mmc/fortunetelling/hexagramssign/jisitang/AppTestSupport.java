package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.Backend;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in, points the app at it and runs the main looper until answers come. */
public abstract class AppTestSupport {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
        System.setProperty("api.base", backend.base());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("api.base");
    }

    /**
     * State kept across tests in one JVM: ARouter initialises once and keeps the first test's
     * Application, whose started screens no later test sees; ButterKnife's click debouncer stays
     * off when a test ends before its re-enabling post runs; EventBus keeps the screens earlier
     * tests left open as subscribers. Point ARouter at this test's Application, turn the debouncer
     * on, start from a new EventBus and point the app at the backend again (after {@link #offline}).
     */
    @Before
    public void resetAcrossTests() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        System.setProperty("api.base", backend.base());
    }

    /** Points the app at a closed port, so that its requests fail as with no network, until the next test. */
    protected static void offline() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("api.base", "http://127.0.0.1:" + s.getLocalPort());
        }
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Builds and shows the next screen the app started (skipping intents with no app screen). */
    protected static Activity startNext() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return null;
            }
        } while (next.getComponent() == null);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers (or logs in) the phone through the backend's code login and stores the session
     * where the login screens store it, so that a test can start behind the login.
     */
    protected static String loginAs(String phone) throws Exception {
        call("/api/auth/sendPhoneCode?phone=" + phone);
        HttpURLConnection c = call("/api/auth/login?phone=" + phone + "&code=" + backend.lastCode(phone));
        String cookie = c.getHeaderField("Set-Cookie");
        String token = cookie.substring(0, cookie.indexOf(';'));
        JSONObject user = new JSONObject(read(c)).getJSONObject("data").getJSONObject("web_user");
        android.content.Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "accessToken", token);
        SPUtils.put(app, "phone", phone);
        SPUtils.put(app, "id", user.getString("id"));
        SPUtils.put(app, "type_login", "0");
        return token;
    }

    /** A GET to the backend as a plain client; the answer's text is read with {@link #read}. */
    protected static HttpURLConnection call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.base() + pathAndQuery).openConnection();
        c.getResponseCode();
        return c;
    }

    protected static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return sc.hasNext() ? sc.next() : "";
        }
    }

    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
