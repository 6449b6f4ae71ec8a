package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public final class HttpHelper {
    static final int TIMEOUT = 15000;

    // GET url and return the body; retries = extra attempts after a failed one.
    public static String request(Context context, String url, int retries, boolean noCache, boolean gzip) throws Exception {
        Exception last = null;
        for (int i = 0; i <= retries; i++) {
            try {
                return new String(fetch(url, noCache, gzip), "UTF-8");
            } catch (Exception e) {
                last = e;
                Logger.debug("HttpHelper", "request failed: " + url + " " + e);
            }
        }
        throw last;
    }

    public static Bitmap getBitmap(Context context, String url) {
        try {
            byte[] data = getBytes(url);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            Logger.debug("HttpHelper", "image failed: " + url + " " + e);
            return null;
        }
    }

    public static byte[] getBytes(String url) throws Exception {
        return fetch(url, false, false);
    }

    private static byte[] fetch(String url, boolean noCache, boolean gzip) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setUseCaches(!noCache);
            if (noCache)
                connection.setRequestProperty("Cache-Control", "no-cache");
            if (gzip)
                connection.setRequestProperty("Accept-Encoding", "gzip");
            int code = connection.getResponseCode();
            if (code >= 400)
                throw new IOException("HTTP " + code + " for " + url);
            InputStream in = connection.getInputStream();
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding()))
                in = new GZIPInputStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
