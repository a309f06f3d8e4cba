package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import standin.ApiStandIn;

/**
 * Base of the app's tests: the API stand-in runs on loopback and the app's API setting points at
 * it before the first request.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected ApiStandIn server;
    protected Context context;
    protected ClsSharedPreference preferences;

    @Before
    public void startStandIn() throws Exception {
        server = ApiStandIn.start();
        context = RuntimeEnvironment.getApplication();
        preferences = new ClsSharedPreference(context);
        // Both URLs are stored before any screen is built by the test; the file URL is the server
        // URL with "files/" appended.
        preferences.setApiUrl(server.url());
        preferences.set_file_url(server.url() + "files/");
    }

    @After
    public void stopStandIn() throws Exception {
        server.shutdown();
    }

    /** Logs the seeded user in on the server and stores the session as Act_Login would. */
    protected ApiStandIn.User login() {
        ApiStandIn.User user = server.user("09120000001");
        preferences.setLogin(user.uuid, server.sessionFor(user));
        return user;
    }

    /** Runs the main looper until the condition holds (results arrive from the IO thread). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline: each pass idles the main looper, then checks the condition, then
        // sleeps 15 ms, so the condition is first checked after one idle.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and polling goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Reached only when the condition never held within ten seconds; Start.settle swallows
        // this error.
        throw new AssertionError("condition not met in time");
    }
}
