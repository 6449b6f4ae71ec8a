/*
 * Runs the first item of a share entry through the action view's action handler, using the view's
 * activity and the parameters of its current action data. The entry must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.ActionView;

public final class ItemSendClickListener implements View.OnClickListener {

    private ActionView actionView;
    private ShareResponse entry;

    public ItemSendClickListener(ActionView actionView, ShareResponse entry) {
        this.actionView = actionView;
        this.entry = entry;
    }

    public final void onClick(View paramView) {
        ActionView.performAction(this.actionView, ActionView.getActivity(this.actionView),
                (ActionItem) this.entry.items.get(0),
                ActionView.getActionData(this.actionView).params);
    }
}
