/*
 * Removes the chosen file attachment from an action view. It clears the stored file URI, shows the
 * attach button again and hides the attachment row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.ActionView;

public final class ClearAttachmentClickListener implements View.OnClickListener {

    private ActionView actionView;

    public ClearAttachmentClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        ActionView.setFileUri(this.actionView, null);
        ActionView.getAttachButton(this.actionView).setVisibility(View.VISIBLE);
        ActionView.getAttachmentRow(this.actionView).setVisibility(View.GONE);
    }
}
