package edu.dalvotix.oa.plus.ticket.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes, judged from how much of the root view
 * stays visible after each layout.
 */
public class KeyboardVisibilityUtil {

    /**
     * The keyboard counts as shown while it covers more than this part of the root view.
     */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }

    public static void setKeyboardVisibilityListener(View view, KeyboardVisibilityListener listener) {
        if (view == null || listener == null) {
            return;
        }
        final View root = view.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasVisible = false;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int rootHeight = root.getHeight();
                boolean isVisible = rootHeight > 0
                        && rootHeight - visible.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                if (isVisible != wasVisible) {
                    wasVisible = isVisible;
                    listener.onKeyboardVisibilityChanged(isVisible);
                }
            }
        });
    }
}
