/*
 * Abstract type joining GraphicsBase with Drawable.Callback, leaving the callback methods to
 * concrete subclasses.
 */
package graphics;

import android.graphics.drawable.Drawable;

public abstract class DrawableBase extends GraphicsBase implements Drawable.Callback {
}
