/*
 * Opens the image viewer dialog screen for one attachment, passing its source id under the key
 * SourceID. The screen is started from the action view's activity and no result is expected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewDialogActivity;
import cn.ralrotra.client2080341.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {

    private ActionView actionView;
    private Attachment attachment;

    public ImagePreviewClickListener(ActionView actionView, Attachment attachment) {
        this.actionView = actionView;
        this.attachment = attachment;
    }

    public final void onClick(View paramView) {
        Intent intent = new Intent(ActionView.getActivity(this.actionView),
                ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.attachment.sourceId);
        ActionView.getActivity(this.actionView).startActivity(intent);
    }

}
