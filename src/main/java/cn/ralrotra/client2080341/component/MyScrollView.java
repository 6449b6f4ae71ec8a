package cn.ralrotra.client2080341.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

// The scroll view that holds a page with full-height lists and grids inside.
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
