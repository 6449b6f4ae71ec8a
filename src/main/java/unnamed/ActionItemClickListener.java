package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.ActionView;

/**
 * Handles a choice in the action list dialog. Positions below the action count run that action.
 * Later positions are load-more or close.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {

    private ActionView actionView;
    private ActionCallback item;
    private CharSequence[] labels;

    public ActionItemClickListener(ActionView paramMainPanel, ActionCallback paramInnerItem, CharSequence[] paramArrayOfCharSequence) {
        this.actionView = paramMainPanel;
        this.item = paramInnerItem;
        this.labels = paramArrayOfCharSequence;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (paramInt < this.item.actions.size()) {
            ActionDispatcher.runAction(ActionView.getActivity(this.actionView), (ActionItem) this.item.actions.get(paramInt), null);
        } else if ((paramInt == this.item.actions.size()) && (!this.item.success)) {
            // the entry right after the actions loads more of them
            ActionView.getProgressDialog(this.actionView).show();
            new Thread(ActionView.getLoadMoreRunnable(this.actionView)).start();

        } else if (paramInt == this.labels.length - 1) {
            // The last label finishes the activity. When more can be loaded and that label sits
            // right after the actions, the load-more branch wins instead.
            ActionView.getActivity(this.actionView).finish();
        }
    }
}
