package com.cyvaza.jr;

import android.app.Activity;
import android.content.Intent;

import com.cyvaza.jr.ui.activity.LauncherActivity;
import com.cyvaza.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, against the server stand-in: a first run (guide pages, then the main tabs)
 * and a later run (splash ad counting down to the next screen). Writes a PNG of each screen to target/screens.
 * Run with: mvn test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    /**
     * Expects a fresh install: the launcher shows the guide, and the start button leads straight
     * to the next screen.
     */
    static Activity firstRun(boolean png) throws Exception {
        AppHost.grantManifestPermissions();
        Activity guide = AppHost.start(LauncherActivity.class, new Intent(Intent.ACTION_MAIN));
        if (png) {
            AppHost.snapshot(guide, "1-guide");
        }
        // The click starts the next activity, and follow() builds it from the queued intent.
        guide.findViewById(R.id.start_button).performClick();
        Activity next = AppHost.follow(guide);
        if (png) {
            AppHost.snapshot(next, "2-" + next.getClass().getSimpleName());
        }
        return next;
    }

    /**
     * Relies on firstRun having run first in the same process, so the launcher shows the splash
     * instead of the guide.
     */
    static Activity laterRun(boolean png) throws Exception {
        Activity splash = AppHost.start(LauncherActivity.class, new Intent(Intent.ACTION_MAIN));
        // The splash moves on by itself after its countdown, so the looper is run until it starts
        // something.
        Activity next = AppHost.runUntilNext(splash, 20000);
        if (png) {
            // The splash is drawn after its countdown has ended, so its PNG shows the final state.
            AppHost.snapshot(splash, "3-splash");
            AppHost.snapshot(next, "4-" + next.getClass().getSimpleName());
        }
        return next;
    }

    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port; getUrl reports the one actually chosen.
        StandInServer server = StandInServer.start(0);
        // Set before either run starts any activity.
        System.setProperty("cyvaza.server", server.getUrl());
        try {
            firstRun(true);
            laterRun(true);
        } finally {
            // Stops the server even when a run fails, so the port is released.
            server.stop();
        }
    }
}
