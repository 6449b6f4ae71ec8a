package cn.ralrotra.client2080341;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stub.AppServer;

/** Starts the app-server stand-in on the port that the app's server_url setting names, for one test. */
public class AppServerRule extends ExternalResource {

    public AppServer server;
    private final boolean startNow;

    public AppServerRule(boolean startNow) {
        this.startNow = startNow;
    }

    public AppServerRule() {
        this(true);
    }

    @Override
    protected void before() throws Throwable {
        if (startNow) start();
    }

    public void start() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        server = new AppServer(port, new File("stubs/server/site.json")).start();
    }

    @Override
    protected void after() {
        if (server != null) server.stop();
    }

    /** Runs the main looper until the condition holds: the app's tasks run on real threads against the server. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
