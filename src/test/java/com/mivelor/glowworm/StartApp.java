package com.mivelor.glowworm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivelor.glowworm.activity.splash.IntroActivity;

import com.mivelor.glowworm.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric is the host. It starts the server stand-in (unless
 * glowworm.api.url points at one), the manifest's launcher activity, lets the splash route on and
 * prints the screen it reached, with a PNG under target/. With start.login=PHONE:PASSWORD it first
 * logs that user in on the app's login screen, then starts the launcher again.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("glowworm.api.url") == null) {
            System.setProperty("glowworm.api.url", StubServer.start(0).baseUrl());
        }
        Activity screen = launch();
        String login = System.getProperty("start.login");
        if (login != null) {
            // As a user: past the intro of the first run to the login screen, log in, then start the app again.
            System.out.println("Screen: " + screen.getClass().getName());
            if (screen instanceof IntroActivity) {
                screen.findViewById(R.id.btn_intro_start).performClick();
                screen = open(started(screen));
            }
            String phone = login.substring(0, login.indexOf(':'));
            System.out.println("Screen: " + screen.getClass().getName() + ", logging in as " + phone);
            ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
            ((EditText) screen.findViewById(R.id.et_login_pwd)).setText(login.substring(login.indexOf(':') + 1));
            screen.findViewById(R.id.btn_login).performClick();
            Intent next = started(screen);
            System.out.println("Login: " + (next == null ? "stays, toast " + ShadowToast.getTextOfLatestToast()
                    : "opens " + next.getComponent().getClassName() + "; starting the app again"));
            if (next != null) {
                screen = launch();
            }
        }
        print(screen);
    }

    /** Starts the manifest's launcher activity and returns the screen its splash routes to. */
    private static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity splash = open(launcher);
        Intent next = started(splash);
        return next == null ? splash : open(next);
    }

    /** The activity the screen starts within 5 s, or null. */
    private static Intent started(Activity screen) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    /** Starts an activity as Android does from the intent. */
    private static Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static void print(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("Screen: " + screen.getClass().getName() + "\nTexts:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
