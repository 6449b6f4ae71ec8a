package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

// A comments/reposts page failed: its result's options dialog, on the view's handler
final class WeiboContentPoster implements Runnable {
    private WeiboContentLoader loader;
    private ListResult result;

    WeiboContentPoster(WeiboContentLoader loader, ListResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        loader.view.showOptionsDialog(WeiboDetailPageView.getActivity(loader.view), result);
    }
}
