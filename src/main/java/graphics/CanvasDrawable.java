/*
 * Re-declares draw(Canvas) as abstract so every concrete subclass must supply its own drawing
 * code.
 */
package graphics;

import android.graphics.Canvas;

public abstract class CanvasDrawable extends DrawableBase {


    @Override
    public abstract void draw(Canvas canvas);
}
