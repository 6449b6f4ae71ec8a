package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2080341.R;

/**
 * Shows the home load failure dialog: retry loads again, cancel leaves the screen as it is.
 */
final class DialogOwner implements Runnable {

    final BannerOwner source;

    DialogOwner(BannerOwner bannerOwner) {
        this.source = bannerOwner;
    }

    public final void run() {
        if (this.source.activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this.source.activity)
                .setIcon(R.drawable.fg)
                .setTitle(R.string.text_clist_error_load)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.retry, new LoadContentDialogListener(this))
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this.source.activity))
                .show();
    }
}
