package edu.dalvotix.oa.plus.ticket.explore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.annotation.Config;

import edu.dalvotix.oa.plus.ticket.AppTestSupport;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/** Shared steps of the browsing tests (on a tall screen, so whole lists are laid out): the device online from the start, waiting for texts and tapping. */
@Config(qualifiers = "w411dp-h2000dp")
public abstract class DiscoveryTestSupport extends AppTestSupport {
    /** The device is online from the start (the app's own probe confirms it a moment later). */
    @Before
    public void online() {
        CoreSharedHelper.setHasInternetConnection(true);
    }

    /** Runs what is due on the main looper and lets one frame pass, so lists lay out their rows. */
    @Override
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    protected void waitForText(String text) {
        waitFor(() -> find(text) != null, "text " + text);
    }

    /** The first visible TextView whose text contains the given text. */
    protected TextView find(String text) {
        if (activity == null) return null;
        for (TextView v : TestHost.visibleTextViews(activity.getWindow().getDecorView())) if (v.getText().toString().contains(text)) return v;
        return null;
    }

    /**
     * A finger's tap on the view that shows the text (whatever lies at its centre on screen gets it), once it shows; when
     * the page is redrawn under the finger (a late answer rebuilds a list), the text is found and tapped again.
     */
    protected void fingerTap(String text) {
        tapWhenShown(() -> find(text), text);
    }

    /** Taps the row of a list that shows the text (the row view itself, so the adapter's item listener runs). */
    protected void tapText(String text) {
        View v = find(text);
        if (v == null) throw new AssertionError("no view shows " + text + "; screen: " + screenText());
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
