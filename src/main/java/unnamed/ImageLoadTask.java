/*
 * Downloads the image viewer's image in the background, using an image URL built with size
 * arguments 0 and 0, and saves it as a JPEG at quality 90. The long toast then shows the saved
 * path or a failure message. The file goes to the app-specific external Pictures folder, or to
 * internal storage when that folder is unavailable. Its name is DensityUtil.hash of the source ID
 * plus ".jpg".
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client2080341.ImageViewerActivity;
import cn.ralrotra.client2080341.R;

import java.io.File;
import java.io.FileOutputStream;

// Saves the viewer's image: downloads it and writes it as a JPEG to the app's Pictures folder
final class ImageLoadTask extends AsyncTask<Void, Void, String> {
    private ImageViewerActivity activity;
    private String sourceId;

    ImageLoadTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected final String doInBackground(Void... params) {
        try {
            Bitmap bitmap = HttpHelper.getBitmap(activity, Logger.buildImageUrl(activity, sourceId, 0, 0));
            if (bitmap == null)
                return null;
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable, and the
            // internal files directory is used then.
            if (dir == null)
                dir = activity.getFilesDir();
            // If the folder cannot be created, the FileOutputStream below throws and the task
            // returns null.
            dir.mkdirs();
            File file = new File(dir, DensityUtil.hash(sourceId) + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // The absolute path is appended to the saved message in onPostExecute, and a null from
            // any step selects the failure message.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(String path) {
        Toast.makeText(activity, path != null ? activity.getString(R.string.detail_image_saved) + path
                : activity.getString(R.string.detail_image_save_failed), Toast.LENGTH_LONG).show();
    }
}
