package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2080341.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the banner icon for the URL in the first param and caches a scaled copy in private files.
 * The activity latch is always counted down.
 */
public final class IconLoadTask extends AsyncTask {

    private Context context;
    private ImageView imageView;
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
        return loadBitmap((String[]) arg1);
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setOnClickListener(new IconClickListener(this));
            main.setBannerLoaded(activity, true);
        }
        // Counted down whether or not a bitmap arrived, so a failed load still releases the latch.
        main.getLatch(this.activity).countDown();
    }

    /**
     * Any failure returns null, which leaves the image and its click listener unset.
     */
    private Bitmap loadBitmap(String... url) {
        Bitmap bitmap = null;
        try {
            String str1 = url[0];
            // scaled icons are cached in the app's private files
            String str2 = "ZHUI_ICONCACHE_" + DensityUtil.hash(str1) + ".png";

            if (this.activity.getFileStreamPath(str2).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity
                        .getFileStreamPath(str2).getAbsolutePath());
            } else {
                Bitmap bitmapOrg = HttpHelper.getBitmap(this.context, str1);
                int width = bitmapOrg.getHeight();
                int height = bitmapOrg.getWidth();

                // Target width is 60% of the screen, and height keeps the source aspect. The local
                // width holds the source height. Example: a 200x100 image on a 480px screen
                // becomes 288x144.
                int scaledWidth = this.activity.getWindowManager()
                        .getDefaultDisplay().getWidth() * 60 / 100;
                int scaledHeight = width * scaledWidth / height;

                bitmap = Bitmap.createScaledBitmap(bitmapOrg, scaledWidth,
                        scaledHeight, true);
                bitmapOrg.recycle();

                FileOutputStream fos = this.activity.openFileOutput(str2,
                        0);
                // PNG is lossless, so the quality value 90 has no effect.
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
