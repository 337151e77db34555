package edu.dalvotix.oa.plus.ticket.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
  public final static String TAG = "edu.dalvotix.oa.plus.ticket.common.BaseActivity";

  /**
   * Remembers that immersive mode was requested, so onWindowFocusChanged can apply it again.
   */
  boolean hideStatusBar;

  private void doHidingStatusBar() {
    getWindow().getDecorView().setSystemUiVisibility(
        // Set the content to appear under the system bars so that the
        // content doesn't resize when the system bars hide and show.
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Hide nav bar
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Hide status bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            // Sticky immersive mode: the bars hide again after being revealed by a swipe.
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  /**
   * Check if the dialog will be a safe close.
   *
   * @param dialog the dialog to be checked.
   * @return <code>true</code> if it will be a safe close.
   */
  public boolean dialogSafeToClose(Dialog dialog) {
    // A null or hidden dialog counts as not safe to close.
    if (dialog == null || !dialog.isShowing()) return false;
    Activity activity = dialog.getOwnerActivity();
    if (activity == null && dialog.getContext() instanceof Activity) {
      activity = (Activity) dialog.getContext();
    }
    // If the dialog has neither an owner activity nor an activity context, this activity's state
    // decides.
    Activity context = activity == null ? this : activity;
    // Any exception while checking the activity state is treated as not safe.
    try {
      if (context.isFinishing()) return false;
      if (context.isDestroyed()) return false;
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  protected void hideStatusBar() {
    hideStatusBar = true;
    doHidingStatusBar();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // The system can clear these flags while the window lacks focus, so they are set again each
    // time focus returns.
    if (hasFocus && hideStatusBar) {
      doHidingStatusBar();
    }
    super.onWindowFocusChanged(hasFocus);
  }
}
