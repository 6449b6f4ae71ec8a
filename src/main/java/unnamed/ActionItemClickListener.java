/*
 * Routes a tap on an item of an action list dialog. Indexes below the action count run that
 * action. The index just past the actions starts a background load, but only while the result's
 * success flag is false. The last label closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {

    private ActionView actionView;
    private ActionCallback result;
    private CharSequence[] labels;

    public ActionItemClickListener(ActionView actionView, ActionCallback result, CharSequence[] labels) {
        this.actionView = actionView;
        this.result = result;
        this.labels = labels;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.result.actions.size()) {
            ActionDispatcher.runAction(ActionView.getActivity(this.actionView), this.result.actions.get(which), null);
        } else if ((which == this.result.actions.size()) && (!this.result.success)) {
            // the entry right after the actions loads more of them
            ActionView.getProgressDialog(this.actionView).show();
            new Thread(ActionView.getLoadMoreRunnable(this.actionView)).start();

        } else if (which == this.labels.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }
    }
}
