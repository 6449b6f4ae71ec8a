/*
 * Shows the home banner with the background colour from the loaded home data. It then schedules
 * the activity's hide runnable on its handler, delayed by the banner's duration.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.main;

final class BannerShowRunnable implements Runnable {

    /**
     * Holder whose activity supplies the banner view, the handler and the home data.
     */
    private BannerOwner owner;

    BannerShowRunnable(BannerOwner owner) {
        this.owner = owner;
    }

    public final void run() {
        main.getBannerView(this.owner.activity).setBackgroundColor(main.getHomeData(this.owner.activity).banner.backgroundColor);
        main.getBannerView(this.owner.activity).setVisibility(View.VISIBLE);
        // hide the banner again after its display time
        main.getHandler(this.owner.activity).postDelayed(main.getHideBannerRunnable(this.owner.activity), main.getHomeData(this.owner.activity).banner.duration);
    }
}
