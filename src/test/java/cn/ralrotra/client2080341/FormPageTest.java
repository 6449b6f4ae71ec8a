/*
 * Robolectric tests of the feedback form page (viewType 7). They check that the filled values and
 * the compose text go out as query parameters of the Action request, that the compose counter
 * stops at 140, and that a camera photo comes back to the picture row. open builds BaseActivity
 * with an ActionItem the way ActionDispatcher does, and all finds views of a type by walking the
 * window.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ActionItem;
import unnamed.ActionRowView;
import unnamed.ComposeRowView;

/** J8: the form page sends its action with the filled values; the compose counter. */
@RunWith(RobolectricTestRunner.class)
public class FormPageTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /**
     * Walks depth-first and adds a parent before its children, so index 0 is the first matching
     * view in layout order.
     */
    static <T> List<T> all(View v, Class<T> c) {
        List<T> out = new ArrayList<>();
        if (c.isInstance(v)) out.add(c.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), c));
        return out;
    }

    /** A page as ActionDispatcher opens it: BaseActivity with the item. */
    static BaseActivity open(int viewType, String sourceId, String detailId) {
        ActionItem item = new ActionItem();
        item.actionType = 10;
        item.viewType = viewType;
        item.sourceId = sourceId;
        item.detailId = detailId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void sendRunsTheFormActionWithTheFilledValues() {
        View root = open(7, "feedback", "").getWindow().getDecorView();
        // The form rows arrive from the server, so the wait ends once a compose row exists.
        waitFor(() -> !all(root, ComposeRowView.class).isEmpty());
        ComposeRowView compose = all(root, ComposeRowView.class).get(0);
        all(root, EditText.class).get(0).setText("me@example.org");
        all(root, CheckBox.class).get(0).setChecked(false);
        compose.editText.setText("Hi");
        assertEquals("2/140", compose.counterText.getText().toString());
        // 150 characters are cut to 140, and the counter turns red at the limit.
        compose.editText.setText("x".repeat(150));
        assertEquals("140/140", compose.counterText.getText().toString());
        assertEquals(Color.RED, compose.counterText.getCurrentTextColor());

        compose.sendButton.performClick();
        // The unchecked box is sent as Reply 0, next to the email, the content and the page's
        // sourceId as Form.
        waitFor(() -> server.server.requests.stream().anyMatch(r -> r.startsWith("/content/Action.")));
        Uri sent = Uri.parse(server.server.requests.stream().filter(r -> r.startsWith("/content/Action.")).findFirst().get());
        assertEquals("me@example.org 0 " + "x".repeat(140) + " feedback", sent.getQueryParameter("Email") + " "
                + sent.getQueryParameter("Reply") + " " + sent.getQueryParameter("Content") + " " + sent.getQueryParameter("Form"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoComesBackToThePictureRow() throws Exception {
        // Storage is reported as mounted before the picture row's button is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity activity = open(7, "feedback", "");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> !all(root, ActionRowView.class).isEmpty());
        ActionRowView row = all(root, ActionRowView.class).get(0);
        row.leftPanel.getChildAt(0).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Writes a 64x48 JPEG at the path the camera intent gives in EXTRA_OUTPUT, as a camera
        // would.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data intent, so the row has to read the photo from that file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, row.actionButton.getVisibility());
        // The 64-pixel-wide photo comes back as an icon 8 pixels wide.
        assertEquals(8, ((BitmapDrawable) row.iconView.getDrawable()).getBitmap().getWidth());
    }
}
