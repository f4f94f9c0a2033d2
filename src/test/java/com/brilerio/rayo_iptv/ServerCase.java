package com.brilerio.rayo_iptv;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.brilerio.rayo_iptv.config.Constants;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Runs the stand-in in stubs/ on the port that the app's URLs name, serving copies of its files
 * from a folder of the test's own, so that a test can change what the server answers.
 */
public abstract class ServerCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        for (String name : new String[]{"ads.json", "guides.json", "pull.png"}) {
            Files.copy(Paths.get("stubs", name), folder.getRoot().toPath().resolve(name));
        }
        String url = RuntimeEnvironment.getApplication().getString(R.string.ads_manager_url);
        server = StubServer.start(folder.getRoot().toPath(), Uri.parse(url).getPort());
        Constants.pull_list.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected static JSONObject settings() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "ads.json"))));
    }

    /** Replaces the served file; a null body removes it, so the server answers 404. */
    protected void serve(String name, Object body) throws Exception {
        Path file = folder.getRoot().toPath().resolve(name);
        Files.delete(file);
        if (body != null) {
            Files.write(file, body.toString().getBytes());
        }
    }

    /** Runs the main looper, where Volley delivers its answers, until done or the time is up. */
    public static void waitFor(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
