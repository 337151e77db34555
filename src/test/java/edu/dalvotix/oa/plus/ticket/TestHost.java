package edu.dalvotix.oa.plus.ticket;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.FirebaseApp;

import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: the device state a phone would give the app (Firebase started by its init provider, which
 * Robolectric does not run; an active cellular network with internet), the stand-in server, MainActivity launched, and
 * helpers to read what the screen shows.
 */
public final class TestHost {
    public final StubServer server;
    public final MainActivity activity;

    private TestHost(StubServer server, MainActivity activity) {
        this.server = server;
        this.activity = activity;
    }

    /** Device state only (call before building an activity yourself). */
    public static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The Wi-Fi probe of OpenArtsUtil would connect to a public DNS address: point it at this machine.
        System.setProperty("ticket.dns.server", "127.0.0.1");
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Stand-in server up, device prepared, MainActivity launched and given time to load. */
    public static TestHost launch() throws Exception {
        return launch(null);
    }

    /** As {@link #launch()}, with the intent that starts MainActivity (a tapped notification, a link), or null. */
    public static TestHost launch(Intent intent) throws Exception {
        StubServer server = StubServer.start();
        try {
            prepareDevice();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            TestHost host = new TestHost(server, activity);
            host.idle(2000);
            return host;
        } catch (Exception | Error e) {
            server.shutdown();
            throw e;
        }
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper for about the given time, so answers from the io threads are delivered. */
    public void idle(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    public NavController nav() {
        return Navigation.findNavController(activity, R.id.main_fragment);
    }

    /** Texts of the text views shown on screen, in every window (dialogs included), top window last. */
    public static List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
