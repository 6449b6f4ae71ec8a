/*
 * Launches the home screen while AppServerRule runs and lets the opening banner run out. It then
 * renders the window into a 480×800 bitmap, writes it as PNG to target/home.png and prints each
 * visible, non-empty text. NATIVE graphics mode makes Robolectric draw real pixels, so the saved
 * image shows the screen rather than a blank bitmap.
 */
package cn.ralrotra.client2080341;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): the app against the server stand-in, its home screen saved to target/home.png and printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void start() throws Exception {
        main activity = HomeTest.launch();
        // the banner covers the home for its duration first
        AppServerRule.waitFor(() -> main.getBannerView(activity).getVisibility() == View.VISIBLE);
        // Idling for the banner's duration in milliseconds moves the main looper's clock by that
        // much, so the tasks due by then run first; a duration of 3000 moves it 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.getHomeData(activity).banner.duration));
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs fix the measured size at 480×800 to match the bitmap, whatever size the
        // window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so the test fails if it is
        // missing.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen saved to target/home.png; texts on it:");
        print(root);
    }

    /**
     * Walks the tree depth first, a parent before its children. isShown needs the view and every
     * ancestor to be visible, so texts inside hidden containers are skipped.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
