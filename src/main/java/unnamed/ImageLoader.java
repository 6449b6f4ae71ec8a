/*
 * Loads bitmaps into ImageViews. A memory cache hit is set at once; otherwise the placeholder is
 * shown while a pool of three threads downloads the image, shrinks it to fit the requested box and
 * caches it. The result is posted to the main thread and applied only if the view still waits for
 * that same request, as recorded in the wanted map, so a recycled view never gets an older image.
 * The cache and the pool are static and shared by all loaders, while wanted belongs to one
 * instance. loadImage sets views directly, so it must be called on the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread and sets them on their views on the UI thread, placeholder first.
 */
public class ImageLoader {
    public static final int FLAG_NO_CACHE = 1;

    /**
     * The 8 MB budget is counted in bitmap bytes. A 500x500 ARGB_8888 bitmap costs 1,000,000
     * bytes, so about eight fit before the least recently used ones are evicted.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    private final Handler handler = new Handler(Looper.getMainLooper());
    // the url each view waits for; a recycled view only takes the image of its latest request
    private final WeakHashMap<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

    public ImageLoader() {
    }

    public void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder, final int w, final int h,
            final Callback cb, int flags) {
        // The queued task keeps the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final boolean useCache = (flags & FLAG_NO_CACHE) == 0;
        // The key includes the target size because the cache holds scaled bitmaps, so one URL at
        // 100x100 and at 200x200 gets two entries.
        final String key = url + "#" + w + "x" + h;
        synchronized (wanted) {
            // The request is recorded first, so a pending download from an earlier call on this
            // view is dropped when it finishes, even when this call is served from the cache.
            wanted.put(view, key);
        }
        Bitmap cached = (useCache && url != null) ? cache.get(key) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            if (cb != null)
                cb.call();
            return;
        }
        if (placeholder != null)
            view.setImageBitmap(placeholder);
        // A null or empty URL leaves only the placeholder, and the callback never runs.
        if (url == null || url.equals(""))
            return;
        executor.execute(new Runnable() {
            public void run() {
                Bitmap bitmap = HttpHelper.getBitmap(appContext, url);
                // A failed download leaves the placeholder in place and skips the callback.
                if (bitmap == null)
                    return;
                // Images are only ever shrunk, keeping their aspect ratio. A 1000x500 bitmap
                // fitted to 200x200 gets scale min(0.2, 0.4) = 0.2 and becomes 200x100.
                if (w > 0 && h > 0 && (bitmap.getWidth() > w || bitmap.getHeight() > h)) {
                    float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                }
                // With FLAG_NO_CACHE the image is neither read from nor stored in the cache.
                if (useCache)
                    cache.put(key, bitmap);
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (wanted) {
                            // A later loadImage on this view has replaced the key, so this result
                            // is dropped. Removing the entry once it is applied also stops a
                            // second post for the same key from applying again.
                            if (!key.equals(wanted.get(view)))
                                return;
                            wanted.remove(view);
                        }
                        view.setImageBitmap(result);
                        if (cb != null)
                            cb.call();
                    }
                });
            }
        });
    }
}
