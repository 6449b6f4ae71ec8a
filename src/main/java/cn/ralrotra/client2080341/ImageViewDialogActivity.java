/*
 * Shows one picture in an ImageView at least 200 px in each dimension. ImageLoader fetches it from
 * the URL Logger.buildImageUrl builds from the "SourceID" extra, and a missing extra becomes an
 * empty string. getSourceId exposes the id to code holding the activity, such as the click
 * listener.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;
import unnamed.Logger;

// Quick view of a picture (extra "SourceID" = its url); a tap opens the full viewer
public class ImageViewDialogActivity extends Activity
{
    private String sourceId;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        sourceId = getIntent().getStringExtra("SourceID");
        if(sourceId == null)
            sourceId = "";
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumWidth(200);
        imageView.setMinimumHeight(200);
        setContentView(imageView);
        // Zeros are passed for both size arguments and the later numeric arguments, and null for
        // the callback arguments.
        new ImageLoader().loadImage(this, Logger.buildImageUrl(this, sourceId, 0, 0), imageView, null, 0, 0, null, 0);
        imageView.setOnClickListener(new ImageViewDialogClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity)
    {
        return activity.sourceId;
    }
}
