/*
 * Dialog button handler that opens ImageViewerActivity from a plain Context. It passes the source
 * id captured at construction under the "SourceID" extra.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2080341.ImageViewerActivity;

final class ImageViewerContextListener implements DialogInterface.OnClickListener {
    private Context context;
    private String sourceId;

    ImageViewerContextListener(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing is resolved until the click, so the context and id stored at construction are
        // the ones used.
        Intent intent = new Intent(this.context, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        this.context.startActivity(intent);
    }
}
