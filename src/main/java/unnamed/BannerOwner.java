package unnamed;

import cn.ralrotra.client2080341.main;

/**
 * The home content load: logs in, loads the home data, shows it, then waits for the banner icon
 * (the activity latch) and shows the banner. A failure shows the retry dialog.
 */
public final class BannerOwner implements Runnable {

    final main activity;

    public BannerOwner(main mainActivity) {
        this.activity = mainActivity;
    }

    public final void run() {
        Logger.info("loadContent Start");
        try {
            main.login(this.activity);
            final HomeData data = main.loadHomeData(this.activity);
            main.resetLatch(this.activity);
            main.getHandler(this.activity).post(new Runnable() {
                public void run() {
                    main.showHomeData(activity, data);
                }
            });
            main.getLatch(this.activity).await();
            main.setLoading(this.activity, false);
            if (main.isBannerLoaded(this.activity)) {
                main.getHandler(this.activity).post(new BannerShowRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            main.setLoading(this.activity, false);
            main.getHandler(this.activity).post(new DialogOwner(this));
        }
    }
}
