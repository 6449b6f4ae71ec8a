/*
 * Performs HTTP requests over HttpURLConnection with 15-second connect and read timeouts. Both
 * request overloads run fetch up to retries + 1 times, decode the body as UTF-8 and rethrow the
 * last failure. getBytes does a single plain GET, and getBitmap decodes its result, returning null
 * on any error. fetch sets the caching and gzip headers, posts a URL-encoded form when one is
 * given, turns a status of 400 or above into an IOException and unwraps a gzip-encoded body.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public final class HttpHelper {
    static final int TIMEOUT = 15000;

    // GET url and return the body; retries = extra attempts after a failed one.
    public static String request(Context context, String url, int retries, boolean noCache, boolean gzip) throws Exception {
        return request(context, url, null, retries, noCache, gzip);
    }

    // POSTs the form (GET when null): passwords go in the body, not in the address that servers and proxies log.
    public static String request(Context context, String url, String form, int retries, boolean noCache, boolean gzip) throws Exception {
        Exception last = null;
        // With retries 0 there is one attempt. With retries 2 a failing URL is tried three times,
        // and the third exception is thrown.
        for (int i = 0; i <= retries; i++) {
            try {
                return new String(fetch(url, form, noCache, gzip), "UTF-8");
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
        return fetch(url, null, false, false);
    }

    private static byte[] fetch(String url, String form, boolean noCache, boolean gzip) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // noCache both stops the connection from using cached responses and asks
            // intermediaries not to serve a cached copy.
            connection.setUseCaches(!noCache);
            if (noCache)
                connection.setRequestProperty("Cache-Control", "no-cache");
            if (gzip)
                connection.setRequestProperty("Accept-Encoding", "gzip");
            // Writing to the output stream makes the request a POST. The form must already be
            // URL-encoded.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Error statuses are rejected before getInputStream is called, and the message carries
            // the status code and the URL.
            if (code >= 400)
                throw new IOException("HTTP " + code + " for " + url);
            InputStream in = connection.getInputStream();
            // The body is unwrapped according to the response's Content-Encoding, not the gzip
            // flag, so a compressed body is handled even when it was not requested.
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding()))
                in = new GZIPInputStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is copied in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            in.close();
            return out.toByteArray();
        } finally {
            // disconnect runs on every path, including when an error status is thrown.
            connection.disconnect();
        }
    }
}
