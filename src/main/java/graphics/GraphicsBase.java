package graphics;

import android.graphics.drawable.Drawable;

/**
 * Base of the drawables in this package: a plain {@link Drawable}, whose abstract members
 * (draw, setAlpha, setColorFilter, getOpacity) are left to concrete subclasses.
 */
public abstract class GraphicsBase extends Drawable {
}
