package cn.ralrotra.client2080341.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

// A grid inside a scroll view: measured at the full height of its rows, so the scroll view does the scrolling.
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
