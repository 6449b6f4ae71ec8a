package unnamed;

import android.content.Context;
import android.provider.Settings;

import cn.ralrotra.client2080341.R;

public final class AppConfig {
    public static String loginString = "";
    public static String pageExtension = "aspx";

    // The app server's address (string resource server_url) followed by path.
    public static String getServerUrl(Context context, String path) {
        String base = context.getString(R.string.server_url);
        if (base.endsWith("/"))
            base = base.substring(0, base.length() - 1);
        return base + (path == null ? "" : path);
    }

    // Query tail sent with every request: the login string and what the server knows the device by.
    public static String getAuthParams(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return "&LoginStr=" + Utils.encode(loginString) + "&DeviceID=" + Utils.encode(deviceId)
                + "&DeviceType=android&Version=" + Utils.encode(version);
    }
}
