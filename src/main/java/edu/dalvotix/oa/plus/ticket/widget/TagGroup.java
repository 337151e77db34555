/*
 * Lays out text tags left to right, wrapping to a new row when the next tag would pass the
 * available width, and makes them act as a single-choice group. Style values are read once in the
 * constructor, from attributes or defaults. Each inner TagView reads them through the outer
 * instance when it sets its size, padding and colours. setTags replaces all children, and
 * onMeasure and onLayout apply the same wrapping rule so the measured height matches the laid-out
 * rows. A click checks the tapped tag, unchecks the rest and then calls the listener.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

/**
 * Tags laid out in rows that wrap, styled by the atg_* attributes of the TagGroup styleable. A
 * tapped tag becomes the checked one (the others are unchecked) and is then reported to the
 * OnTagClickListener.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView);
    }

    /**
     * Fixed after construction. Each TagView reads these through the outer instance whenever it
     * applies its sizes or colours.
     */
    private final int textColor;
    private final int backgroundColor;
    private final int borderColor;
    private final int checkedTextColor;
    private final int checkedBackgroundColor;
    private final int checkedBorderColor;
    /**
     * Cut to whole pixels in applyColors. The 0.5dp default at density 3 is 1.5 px and is drawn as
     * 1 px.
     */
    private final float borderStrokeWidth;
    private final float textSize;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int horizontalPadding;
    private final int verticalPadding;
    /**
     * May be null. TagView checks it at click time, so it can be set before or after setTags.
     */
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        // Passing the tagGroupStyle theme attribute lets a theme supply the atg_* values when the
        // layout does not.
        this(context, attrs, ResourceIds.attr.tagGroupStyle);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The recycle in finally releases the TypedArray even if a read throws, and it must come
        // after every read.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.TagGroup, defStyleAttr, 0);
        try {
            // Each colour falls back to a green or white default when its attribute is absent.
            textColor = a.getColor(ResourceIds.styleable.TagGroup_atg_textColor, Color.rgb(0x49, 0xC1, 0x20));
            backgroundColor = a.getColor(ResourceIds.styleable.TagGroup_atg_backgroundColor, Color.WHITE);
            borderColor = a.getColor(ResourceIds.styleable.TagGroup_atg_borderColor, Color.rgb(0x49, 0xC1, 0x20));
            checkedTextColor = a.getColor(ResourceIds.styleable.TagGroup_atg_checkedTextColor, Color.WHITE);
            checkedBackgroundColor = a.getColor(ResourceIds.styleable.TagGroup_atg_checkedBackgroundColor, Color.rgb(0x49, 0xC1, 0x20));
            checkedBorderColor = a.getColor(ResourceIds.styleable.TagGroup_atg_checkedBorderColor, Color.rgb(0x49, 0xC1, 0x20));
            borderStrokeWidth = a.getDimension(ResourceIds.styleable.TagGroup_atg_borderStrokeWidth, dp(0.5f));
            textSize = a.getDimension(ResourceIds.styleable.TagGroup_atg_textSize, sp(13));
            // Spacing and padding are cast to int, dropping any fraction of a pixel.
            horizontalSpacing = (int) a.getDimension(ResourceIds.styleable.TagGroup_atg_horizontalSpacing, dp(8));
            verticalSpacing = (int) a.getDimension(ResourceIds.styleable.TagGroup_atg_verticalSpacing, dp(4));
            horizontalPadding = (int) a.getDimension(ResourceIds.styleable.TagGroup_atg_horizontalPadding, dp(12));
            verticalPadding = (int) a.getDimension(ResourceIds.styleable.TagGroup_atg_verticalPadding, dp(3));
        } finally {
            a.recycle();
        }
    }

    private float dp(float value) {
        // Converts with the current display density, e.g. dp(8) at density 2 gives 16 px. sp also
        // applies the font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setTags(List<String> tags) {
        // Delegates to the varargs form. A null list throws before any child is removed.
        setTags(tags.toArray(new String[0]));
    }

    public void setTags(String... tags) {
        // All previous tags are removed, so the checked state is lost and no tag is checked after
        // a new set.
        removeAllViews();
        for (String tag : tags) {
            addView(new TagView(getContext(), tag));
        }
    }

    public TagView getTagAt(int index) {
        // Assumes every child is a TagView, which holds while children come only from setTags.
        return (TagView) getChildAt(index);
    }

    /** The texts of the tags, in order. */
    public String[] getTags() {
        String[] tags = new String[getChildCount()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = getTagAt(i).getText().toString();
        }
        return tags;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Children are measured first with the parent's specs. Their WRAP_CONTENT params make each
        // tag as wide as its text plus padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The width between the paddings that a row may fill.
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int width = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // A tag wraps only if the row already holds one, the width is limited, and the tag
            // would overflow once the spacing is added. With available 100, spacing 8 and widths
            // 40, 40, 30, the second tag fits at 88. The third would need 126 and starts row two,
            // so width is 88 and height is both row heights plus one verticalSpacing.
            if (rowWidth > 0 && widthMode != MeasureSpec.UNSPECIFIED && rowWidth + horizontalSpacing + childWidth > available) {
                height += rowHeight + verticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            // Spacing is added only between tags, never before a row's first tag.
            rowWidth += childWidth + (rowWidth > 0 ? horizontalSpacing : 0);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            width = Math.max(width, rowWidth);
        }
        // The last row is added here because the loop adds a row only when the next one starts. No
        // vertical spacing follows it.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        // EXACTLY keeps the given width; otherwise the widest row plus padding is used. Height is
        // resolved against its own spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge in this view's own coordinates, inside the padding.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the spacing after the previous tag, so this is the same overflow
            // test as onMeasure. A row's first tag never wraps, even if it is too wide.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // Spacing is added after every tag, ready for the next one on the same row.
            x += w + horizontalSpacing;
            // The row's height is its tallest tag, so the next row starts below it.
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * One tag; its colours follow its checked state.
     */
    public class TagView extends TextView {
        /**
         * Starts unchecked. Only setChecked changes it, either directly or through a click.
         */
        private boolean checked = false;

        public TagView(Context context, CharSequence text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // measureChildren uses these WRAP_CONTENT params to size the tag to its text.
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setClickable(true);
            setOnClickListener(v -> {
                // Every child is visited, so exactly the tapped tag ends checked. The listener
                // then receives it already checked.
                for (int i = 0; i < TagGroup.this.getChildCount(); i++) {
                    TagGroup.this.getTagAt(i).setChecked(TagGroup.this.getChildAt(i) == this);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(this);
                }
            });
            // Applies the unchecked colours once the text and padding are set.
            applyColors();
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this tag and does not call the listener, so calling it directly can leave
         * several tags checked.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            applyColors();
        }

        private void applyColors() {
            // A new drawable on each call keeps tags from sharing one mutable background.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(20));
            background.setColor(checked ? checkedBackgroundColor : backgroundColor);
            background.setStroke((int) borderStrokeWidth, checked ? checkedBorderColor : borderColor);
            setBackground(background);
            setTextColor(checked ? checkedTextColor : textColor);
        }
    }
}
