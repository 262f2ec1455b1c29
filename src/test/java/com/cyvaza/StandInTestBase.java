package com.cyvaza;

import com.cyvaza.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the server stand-in in this JVM and points the app at it.
 */
public abstract class StandInTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("cyvaza.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("cyvaza.server");
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void idleUntil(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }
}
