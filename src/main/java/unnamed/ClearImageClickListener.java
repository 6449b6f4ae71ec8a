/*
 * Drops the chosen image from an action view by clearing its stored URI, emptying the image row's
 * icon and hiding that row's button.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {

    private ActionView actionView;

    public ClearImageClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        ActionView.setImageUri(this.actionView, null);
        ActionView.getImageRow(this.actionView).iconView.setImageBitmap(null);
        ActionView.getImageRow(this.actionView).actionButton.setVisibility(View.GONE);
    }
}
