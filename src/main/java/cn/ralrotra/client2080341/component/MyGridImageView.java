/*
 * Square cells override measuring so their height copies the measured width; a cell built from XML
 * attributes is always square. Every cell crops its image to fill the bounds.
 */
package cn.ralrotra.client2080341.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// An image cell; a square one is as high as it is wide.
public class MyGridImageView extends ImageView {
    /**
     * Set once per constructor and read on every measure pass.
     */
    private boolean square;

    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
        setScaleType(ScaleType.CENTER_CROP);
    }

    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views inflated from XML have no flag argument, so they default to square.
        this.square = true;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the normal measure pass, e.g. a 120 px wide cell becomes 120 by
        // 120.
        if (square)
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
