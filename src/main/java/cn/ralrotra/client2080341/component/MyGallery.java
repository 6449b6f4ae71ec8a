package cn.ralrotra.client2080341.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

// A gallery that steps one item at a time: by fling, or by showNext/showPrevious (the banner's auto scroll).
public class MyGallery extends Gallery {

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // may be called from any thread: the step runs on the UI thread
    public void showNext() {
        post(new Runnable() {
            public void run() {
                onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            }
        });
    }

    public void showPrevious() {
        post(new Runnable() {
            public void run() {
                onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            }
        });
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        onKeyDown(e1 != null && e2 != null && e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }
}
