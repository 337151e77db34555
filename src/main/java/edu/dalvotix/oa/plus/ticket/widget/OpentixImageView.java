/*
 * Compound view that inflates the opentix_image_view layout into itself and shows one drawable,
 * wrapped in a gray RippleDrawable, in the ImageView it contains. The drawable comes from the
 * imgSrc XML attribute when the view is built from attributes; otherwise it is the white circle
 * default.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class OpentixImageView extends ConstraintLayout {

    private View parentView = null;
    /**
     * Field initialisers run after super() returns, so getResources() is usable here. The
     * attribute constructors overwrite this default, and set it to null when imgSrc is absent.
     */
    private Drawable imgSrc = ResourcesCompat.getDrawable(getResources(),
            ResourceIds.drawable.white_circle_background, null);


    public OpentixImageView(Context context) {
        super(context);
        initView();
    }
    public OpentixImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.styleable.OpentixImageView);
        getValue(ta);
        initView();
    }
    public OpentixImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.styleable.OpentixImageView);
        getValue(ta);
        initView();
    }
    private void getValue(TypedArray ta) {
        imgSrc = ta.getDrawable(ResourceIds.styleable.OpentixImageView_imgSrc);
        // The TypedArray goes back to its pool here, so it must not be read after this call.
        ta.recycle();
    }
    private void initView() {
        parentView = inflate(getContext(), ResourceIds.layout.opentix_image_view, this);
        // Runs after getValue in the attribute constructors, so the ripple wraps whichever imgSrc
        // was read. The null mask means the ripple is clipped to that content.
        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(getResources().getColor(ResourceIds.color.common_ripple_gray, null)), imgSrc, null);
        ((ImageView) parentView.findViewById(ResourceIds.id.opentixImageView)).setImageDrawable(rippleDrawable);
    }
}
