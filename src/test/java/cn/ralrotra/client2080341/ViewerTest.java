/*
 * Follows a picture from a detail page (form type 9, id "p1") through the quick-view dialog into
 * the full image viewer, and follows a media page (type 12) into the player. Robolectric records
 * started activities instead of launching them, so each step builds the next activity from the
 * intent the previous one started.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static cn.ralrotra.client2080341.FormPageTest.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J10: quick view -> full image viewer (its controls); the media player. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void quickViewTapOpensTheViewerWithTheImage() {
        BaseActivity host = FormPageTest.open(9, "", "p1");
        WeiboDetailPageView.getPicView(DetailPageTest.loaded(host)).performClick();
        ImageViewDialogActivity quick = Robolectric.buildActivity(ImageViewDialogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ImageView shown = all(quick.findViewById(android.R.id.content), ImageView.class).get(0);
        // The image arrives after setup, so the test waits for a drawable before tapping it.
        waitFor(() -> shown.getDrawable() != null);
        shown.performClick();

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(quick).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The viewer shows the image in a WebView at server_url joined with "/images/walk.png".
        assertEquals(viewer.getString(R.string.server_url) + "/images/walk.png", shadowOf(all(root, WebView.class).get(0)).getLastLoadedUrl());
        // The root's second child is the top bar; clicking the bar's first child hides the bar.
        ViewGroup top = (ViewGroup) root.getChildAt(1);
        top.getChildAt(0).performClick();
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void mediaPageStartsThePlayerAndPlayPauseToggles() {
        BaseActivity host = FormPageTest.open(12, "/media/clip.mp4", "");
        // ShadowMediaPlayer rejects a data source it has no info for, so the clip is registered
        // before the player sets it: 60000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.getString(R.string.server_url) + "/media/clip.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
        // Playback starts by itself once the player is prepared, so the test waits for isPlaying
        // before pressing.
        waitFor(player::isPlaying);
        // The two presses check both ways: the first pauses, the second plays again.
        MediaPlayerActivity.getPlayButton(activity).performClick();
        assertTrue(!player.isPlaying());
        MediaPlayerActivity.getPlayButton(activity).performClick();
        assertTrue(player.isPlaying());
    }
}
