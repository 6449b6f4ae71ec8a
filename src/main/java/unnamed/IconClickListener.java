/*
 * Opens the first banner item when the banner icon is tapped. It cancels the pending hide, hides
 * the banner at once and runs that action; with an empty item list the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.main;

final class IconClickListener implements View.OnClickListener {

    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    public final void onClick(View paramView) {
        if (this.task.items.size() > 0) {
            main.getHandler(this.task.activity).removeCallbacks(main.getHideBannerRunnable(this.task.activity));
            main.getBannerView(this.task.activity).setVisibility(View.GONE);
            ActionDispatcher.runAction(this.task.activity,
                    (ActionItem) this.task.items.get(0), null);
        }
    }
}
