package com.evvezo.Business.goldenCity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvezo.Business.goldenCity.stub.GoldCityServer;

import java.util.function.BooleanSupplier;

/** Starts the stand-in server once and points RequesterBase at it; waits out async work. */
public class TestSupport {
    private static GoldCityServer server;

    public static GoldCityServer server() throws Exception {
        // One server per JVM. The port and the system property are set only on the first call, and
        // later tests reuse both.
        if (server == null) {
            server = new GoldCityServer();
            server.start();
            System.setProperty("goldcity.api_domain", "http://127.0.0.1:" + server.getListeningPort());
        }
        return server;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper each round so handler posts and Volley delivery run. The 20 ms
        // sleep lets background threads advance.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if done still doesn't hold after ten seconds.
        assertTrue(done.getAsBoolean());
    }
}
