/*
 * Loads the banner icon in the background, then on the UI thread shows it and makes it tappable.
 * The image comes from a cache file in the app's private storage when one exists; otherwise it is
 * downloaded, scaled to 60% of the screen width and written to that cache. The activity's latch is
 * counted down after every run, whether or not a bitmap loaded, so waiters are released even on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2080341.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

    private Context context;
    private ImageView imageView;
    /**
     * Banner actions; the click listener only ever runs the first one.
     */
    ArrayList items;

    final main activity;

    public IconLoadTask(main main, Context paramContext, ImageView paramImageView,
                        ArrayList paramArrayList) {
        activity = main;

        this.context = paramContext;
        this.imageView = paramImageView;
        this.items = paramArrayList;
    }

    protected final Object doInBackground(Object[] arg1) {
        // The first argument passed to execute must be the icon URL string.
        return loadBitmap((String[]) arg1);
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setOnClickListener(new IconClickListener(this));
            main.setBannerLoaded(activity, true);
        }
        main.getLatch(this.activity).countDown();
    }

    private Bitmap loadBitmap(String... url) {
        Bitmap bitmap = null;
        try {
            String iconUrl = url[0];
            // scaled icons are cached in the app's private files
            String cacheFileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(iconUrl) + ".png";

            // A cache hit skips the network; the file name depends only on the hash of the URL.
            if (this.activity.getFileStreamPath(cacheFileName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity
                        .getFileStreamPath(cacheFileName).getAbsolutePath());
            } else {
                Bitmap bitmapOrg = HttpHelper.getBitmap(this.context, iconUrl);
                int sourceHeight = bitmapOrg.getHeight();
                int sourceWidth = bitmapOrg.getWidth();

                // Target width is 60% of the screen, and height keeps the source aspect. Example:
                // a 200x100 image on a 480px screen
                // becomes 288x144.
                int scaledWidth = this.activity.getWindowManager()
                        .getDefaultDisplay().getWidth() * 60 / 100;
                int scaledHeight = sourceHeight * scaledWidth / sourceWidth;

                bitmap = Bitmap.createScaledBitmap(bitmapOrg, scaledWidth,
                        scaledHeight, true);
                // The unscaled source is recycled once the scaled copy exists, since only the
                // scaled bitmap is kept.
                bitmapOrg.recycle();

                FileOutputStream fos = this.activity.openFileOutput(cacheFileName,
                        Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
