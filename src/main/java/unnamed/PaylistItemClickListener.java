/*
 * Starts a payment for the tapped row, branching on that entry's pay type. Type 1 first searches
 * the installed packages for a specific client. If the client is missing, it downloads an
 * installer on a background thread through ApkUpdater and ApkDownloadTask; if present, it runs a
 * PayTask. Type 2 shows a processing dialog stored on the activity and runs a PayTask directly.
 * Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.ralrotra.client2080341.PaylistActivity;
import cn.ralrotra.client2080341.R;

import java.util.List;

final class PaylistItemClickListener implements View.OnClickListener
{
    private int position;
    private PaylistAdapter adapter;

    PaylistItemClickListener(PaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        switch (((PaylistItem)this.adapter.items.get(this.position)).payType)
        {
        case 1:
        {
            ApkUpdater updater = new ApkUpdater(this.adapter.activity);
            // Gets every installed package with flags 0; the loop below compares names
            // case-insensitively and stops at the first match.
            List<PackageInfo> packages = updater.context.getPackageManager().getInstalledPackages(0);
            // 1 when the Alipay client is already installed
            int installed = 0;
            int j = 0;

            while (j < packages.size())
            {
                if (packages.get(j).packageName.equalsIgnoreCase("com.alipay.android.app"))
                {
                    installed = 1;
                    break;
                }

                j++;
            }

            if (installed == 0)
            {
                // The downloaded installer is saved as temp.apk in the app's cache directory.
                String apkPath = updater.context.getCacheDir().getAbsolutePath() + "/temp.apk";
                // The download URL comes from a string resource passed to Utils.buildUrl with no
                // path and a false final flag.
                updater.downloadUrl = Utils.buildUrl(updater.context, null, updater.context.getString(R.string.url_download_alipay), false);
                new Thread(new ApkDownloadTask(updater, apkPath)).start();
            }

            // When the client was not found, this click starts only the download and no PayTask.
            if (installed != 0)
                new PayTask(this.adapter.activity, this.adapter.activity.payData, this.adapter.context, ((PaylistItem)this.adapter.items.get(this.position)).payType).execute();
            break;
        }
        case 2:
        {
            PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.dialog_message_pay_processing)));
            new PayTask(this.adapter.activity, this.adapter.activity.payData, this.adapter.context, ((PaylistItem)this.adapter.items.get(this.position)).payType).execute();
            break;
        }
        default:
            break;
        }
    }
}
