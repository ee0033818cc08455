package demo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.solretra.sdk.SolreTraControl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import ad.ADManager;
import standin.StandIn;

/**
 * Runs each test on a freshly started app. The ad config server is played by a local HTTP server
 * whose reply the test chooses; by default it answers 404, so the slots use their own default.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private HttpServer server;
    protected String lastQuery;

    @Before
    public void resetProcessState() throws Exception {
        // Robolectric keeps static fields between tests; a real start begins without them.
        setStatic(ADManager.class, "_instance", null);
        setStatic(SolreTraControl.class, "mInstance", null);
        ADManager.isNewOpenSplash = true;
        VideoReady.videoReady = false;
        StandIn.failGdt = false;
        StandIn.failPangle = false;
        serveConfig(404, "");
    }

    @After
    public void settleAndStopServer() throws Exception {
        // Config replies still on their way, and the loads they start, land in this test rather
        // than in the next one.
        for (int round = 0; round < 10; round++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
    }

    protected void serveConfig(final int status, String body) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                lastQuery = exchange.getRequestURI().getRawQuery();
                exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/kad_config.json";
        PackageManager pm = CustomApplication.app.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(CustomApplication.app.getPackageName())
                .applicationInfo.metaData.putString(SolreTraControl.META_CONFIG_URL, url);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object getField(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static void setField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Runs the main looper, as the app's main thread would, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        StringBuilder log = new StringBuilder("timed out; log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append('\n').append(item.tag).append(": ").append(item.msg);
        }
        fail(log.toString());
    }

    protected static void waitForLog(final String tag, final String msg) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logged(tag, msg);
            }
        });
    }

    protected static boolean logged(String tag, String msg) {
        return count(tag, msg) > 0;
    }

    /** How many times the line was logged under the tag. */
    protected static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.equals(msg) ? 1 : 0;
        }
        return n;
    }

    protected static void assertLogged(String tag, String msg) {
        assertTrue(tag + ": " + msg, logged(tag, msg));
    }

    /** Lets the simulated clock run on, as time passes on a device. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
