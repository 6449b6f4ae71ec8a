/*
 * Starts the camera app to take a photo into a fixed file under the app's folder on external
 * storage. If that storage is not mounted, it shows a message with the storage state instead. The
 * file and its parent folders are created first if they are missing, and the capture result
 * returns to the activity with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client2080341.MyApplication;
import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {

    private ActionView actionView;

    public CameraCaptureClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            // Example: for package a.b the path is the external root followed by
            // /Android/data/a.b/files/camera.jpg, so each capture reuses the same file name.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separatorChar
                    + "Android/data/" + ActionView.getActivity(this.actionView).getPackageName()
                    + "/files/" + "camera.jpg";
            File file = new File(path);

            Uri uri;
            try {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                if (MyApplication.instance.getString(R.string.IsDebug).equals("1")) {
                    Log.e("ClientDebug", "Could not create file.", e);
                }
            }
            Logger.debug("ClientDebug", path);
            uri = Uri.fromFile(file);

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
        } else {
            // The message appends the raw storage state string to the localized text.
            new AlertDialog.Builder(ActionView.getActivity(this.actionView))
                    .setMessage(ActionView.getActivity(this.actionView).getString(R.string.SDCard_disable) + state).setCancelable(true)
                    .create().show();
        }
    }
}
