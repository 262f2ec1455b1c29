/*
 * Test helpers that drive the app the way the system would: they grant every permission the
 * manifest requests, build activities through their full start-up, follow the intents activities
 * start, and render a screen to a PNG. follow and runUntilNext look for started intents on the
 * activity's shadow first and then on the application's.
 */
package com.cyvaza.jr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of starting the app: permissions granted as an installer would, activities built as the
 * system builds them when the app starts them, and a PNG of a screen.
 */
public class AppHost {

    public static void grantManifestPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs create, start, post-create and resume and makes the activity visible, so
        // its views exist when the caller gets it.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Builds the activity the given one started last, or null. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started intent is followed
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        // The class is loaded by name from the intent's component and started with that same
        // intent, so the intent's extras reach the new activity.
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Lets the app's timers and replies run until it has started another activity. */
    public static Activity runUntilNext(Activity activity, long maxMillis) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        // Peeks rather than takes, so the intent is still there when follow reads it below.
        while (shadowOf(activity).peekNextStartedActivity() == null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
            }
            // Advances the main looper's clock by 100 ms so posted timers fire, then sleeps 20 ms
            // of real time so replies from background threads can arrive. maxMillis counts real
            // time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return follow(activity);
    }

    public static File snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Forces a 480 by 800 measure and layout of the window's root, matching the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and any missing parent folders are
        // created.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
