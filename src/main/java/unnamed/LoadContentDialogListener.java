/*
 * Dialog button handler that logs a start marker, marks the main activity as loading and starts
 * its content-loading runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.main;

final class LoadContentDialogListener implements DialogInterface.OnClickListener {

    private DialogOwner parent;

    LoadContentDialogListener(DialogOwner dialogOwner) {
        this.parent = dialogOwner;
    }

    public final void onClick(DialogInterface dialog, int which) {

        Logger.info("loadContent Start 4");
        main.setLoading(this.parent.source.activity, true);
        new Thread(main.getLoadContentRunnable(this.parent.source.activity)).start();
    }
}
