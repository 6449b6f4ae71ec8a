package cn.ralrotra.client2080341.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// A list inside a scroll view: measured at the full height of its rows, so the scroll view does the scrolling.
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
