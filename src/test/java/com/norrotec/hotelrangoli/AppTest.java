package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotec.hotelrangoli.Utility.SavedData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

/**
 * Base of the app's tests: a fresh backend stand-in on a loopback port for each test, with
 * backend.url pointing the app at it, and helpers to wait for answers and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    private HttpServer other;
    /** The screens launch has shown in this test; closed after it, which stops their timers. */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
    }

    @After
    public void stopBackend() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : launched) {
            c.close();
        }
        launched.clear();
        // What the closed screens posted, such as a snackbar's dismissal, runs before the queue is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        if (other != null) {
            other.stop(0);
        }
        System.clearProperty("backend.url");
        // SavedData keeps the preferences of the test's application in a static field.
        Field prefs = SavedData.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /**
     * Points the app at a server that answers every request with the HTTP code and body given,
     * for answers the backend never gives; answerFromBackend points it back.
     */
    protected void answerAll(int code, String body) throws IOException {
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + other.getAddress().getPort());
    }

    protected void answerFromBackend() {
        System.setProperty("backend.url", backend.url());
    }

    /** Idles the main looper until done holds, as the app's answers land there. */
    protected static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets a shown snackbar time out and slide away. One shown while another is up waits for it,
     * held only weakly, so a garbage collection in between can drop it.
     */
    protected static void letSnackbarTimeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /** Signs the user in at the backend as the sign-in screen does, and saves the token. */
    protected String signIn(String mobile) throws Exception {
        String token = post("userLogin", "contact=" + mobile).getString("auth_token");
        JSONObject verified = post("otpVerification", "auth_token=" + token + "&otp=" + backend.lastOtp(mobile));
        assertTrue(verified.toString(), verified.getString("status").equals("200"));
        SavedData.saveToken(token);
        return token;
    }

    /** Posts a form to a backend method from outside the app. */
    protected JSONObject post(String method, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/hotelresort/api/Api/" + method).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The texts of the shown views below root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static String screen(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }
}
