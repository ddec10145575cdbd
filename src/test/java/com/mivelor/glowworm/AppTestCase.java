package com.mivelor.glowworm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.pref.AppPref;
import com.mivelor.glowworm.server.StubServer;
import com.mivelor.glowworm.utils.MD5Encoder;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: one server stand-in per sandbox, the app pointed at it, and ways to wait for
 * its answers on the main looper.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    private static StubServer server;
    private static boolean stopped;
    private static final AtomicLong phones = new AtomicLong(13800000000L + System.nanoTime() % 100000 * 1000);

    protected static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("glowworm.api.url", server.baseUrl());
        }
        return server;
    }

    protected AppTestCase() {
        server();
    }

    /** Stops the server stand-in until the end of the test: the app's calls get no answer. */
    protected static void stopServer() {
        server().stop();
        stopped = true;
    }

    @After
    public void restartServer() throws IOException {
        if (stopped) {
            server = StubServer.start(server.port());
            stopped = false;
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view, then idles (ButterKnife's debouncing listener re-enables clicks on idle). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays out a list tall enough to hold all its rows. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Lays out a list and clicks the row that shows the given text. */
    protected static void clickRow(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        laidOut(list).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                click(list.findContainingItemView(v));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The latest dialog shown, as a MaterialDialog. */
    protected static MaterialDialog dialog() {
        idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The main screen as the splash opens it for the logged-in user, storage allowed as the user taps allow. */
    protected static ActivityController<MainActivity> startMain() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The text a screen shows in a TextView. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the condition holds, as server answers arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    protected static String newPhone() {
        return String.valueOf(phones.incrementAndGet());
    }

    /** Form POST straight to the server stand-in. */
    protected static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server().baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers a new user on the server and stores it as the app's logged-in user after a first run. */
    protected static String logIn(String password) throws IOException {
        String phone = newPhone();
        post("sendCode", "phone", phone);
        JsonObject answer = post("register", "phone", phone, "password", MD5Encoder.encode(password),
                "code", server().sentCode(phone));
        String userId = answer.getAsJsonObject("data").get("userId").getAsString();
        AppPref.setAlreadyRun(app());
        AccountPref.putUserId(app(), userId);
        AccountPref.putUserPhone(app(), phone);
        return phone;
    }
}
