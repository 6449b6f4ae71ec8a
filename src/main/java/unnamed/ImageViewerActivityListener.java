/*
 * Dialog button handler that opens ImageViewerActivity for one source. It puts the source id given
 * at construction under the "SourceID" extra and launches the viewer from the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2080341.ImageViewerActivity;

final class ImageViewerActivityListener implements DialogInterface.OnClickListener {
    private Activity activity;
    private String sourceId;

    ImageViewerActivityListener(Activity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The intent is built only when the button is pressed, so it carries the id captured when
        // the dialog was set up.
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        this.activity.startActivity(intent);
    }
}
