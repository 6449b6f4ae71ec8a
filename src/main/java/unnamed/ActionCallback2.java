/*
 * Callback that, when called, asks the activity behind the action view to open the share entry's
 * URL, passing null as the second argument.
 */
package unnamed;

import cn.ralrotra.client2080341.view.ActionView;

public final class ActionCallback2 implements Callback2 {

    private ActionView actionView;
    private ShareResponse entry;

    public ActionCallback2(ActionView actionView, ShareResponse entry) {
        this.actionView = actionView;
        this.entry = entry;
    }

    @Override
    public final void call() {
        ActionView.getActivity(this.actionView).openUrl(this.entry.url, null);
    }

}
