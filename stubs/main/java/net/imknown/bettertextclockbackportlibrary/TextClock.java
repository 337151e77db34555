// Stand-in for bettertextclockbackport's TextClock (net.imknown.bettertextclockbackportlibrary, not served by the registry):
// the platform TextClock does the same job on the SDKs this app runs on. The app uses only View members.
package net.imknown.bettertextclockbackportlibrary;

import android.content.Context;
import android.util.AttributeSet;

public class TextClock extends android.widget.TextClock {
    public TextClock(Context context) {
        super(context);
    }

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
