package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2080341.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {

    private ActionView actionView;

    public ClearImageClickListener(ActionView paramMainPanel) {
        this.actionView = paramMainPanel;
    }

    /**
     * Clears the image uri and preview bitmap and hides the row's button. The row itself stays
     * visible.
     */
    public final void onClick(View paramView) {
        ActionView.setImageUri(this.actionView, (Uri) null);
        ActionView.getImageRow(this.actionView).iconView.setImageBitmap(null);
        ActionView.getImageRow(this.actionView).actionButton.setVisibility(View.GONE);
    }
}
