package edu.dalvotix.oa.plus.ticket.member;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import edu.dalvotix.oa.plus.ticket.AppTestSupport;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;

/**
 * Shared steps of the account tests, on top of AppTestSupport: the member tab, waiting for a text, clicking and typing.
 * The screen is tall so that whole option lists are laid out.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
public abstract class AccountTestSupport extends AppTestSupport {
    /** Starts the app and opens the member tab, once the explore tab's view has gone (its exit ends after the profile arrived). */
    protected void openMemberTab() {
        launch();
        closeCoverAd();
        click(R.id.memberFragment);
        waitForDestination(R.id.memberFragment);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        waitFor(() -> host.getChildFragmentManager().getFragments().stream()
                .allMatch(f -> f == current() || f.getView() == null), "the explore tab's view to go");
        idleFor(300);
    }

    /** Back to the member tab from a page it opened, once its new view has the profile again (the old view cleared it). */
    protected void backToMemberTab() {
        nav().popBackStack();
        waitForDestination(R.id.memberFragment);
        waitFor(() -> MemberFragment.getViewModel((MemberFragment) current()).getProfileLiveData().getValue() != null, "the profile");
    }

    /** Runs the main looper for about the given time (e.g. past the app's one-second online cache). */
    protected void idleFor(long millis) {
        TestHost.idleUntil(() -> false, millis, this::idle);
    }

    protected void waitForText(String text) {
        waitFor(() -> TestHost.visibleTexts().contains(text), "text \"" + text + "\"");
    }

    protected View view(int id) {
        View found = current() != null && current().getView() != null ? current().getView().findViewById(id) : null;
        return found != null ? found : activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    /** Clicks the first visible view in the window whose text equals the text. */
    protected void clickText(String text) {
        View found = textView(text);
        // A row's click listener sits on the row (the adapter's item view), so click the first clickable ancestor.
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle();
    }

    /**
     * Taps by finger the first visible view in the window (else the latest dialog) whose text equals the text; when the
     * page is redrawn under the finger (a late answer rebuilds a list), the text is found and tapped again, as a user does.
     */
    protected void tapText(String text) {
        tapWhenShown(() -> textView(text), "\"" + text + "\"");
    }

    private View textView(String text) {
        View found = findText(activity.getWindow().getDecorView(), text);
        if (found == null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            found = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        if (found == null) throw new AssertionError("no view with text " + text + " in " + screenText());
        return found;
    }

    private static View findText(View root, String text) {
        for (TextView v : TestHost.visibleTextViews(root)) if (text.contentEquals(v.getText())) return v;
        return null;
    }

    /** The visible texts of the latest dialog still showing (empty when none). */
    protected List<String> dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? TestHost.visibleTexts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }
}
