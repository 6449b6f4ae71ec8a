/*
 * Coordinates a first-run registration or login, a background load of the home data and the
 * UI-thread display of it. onCreate either starts RegisterTask or calls startLogin; startLogin
 * sets the loading flag and runs loadContentRunnable on a new thread, which can use login and
 * loadHomeData and hand the result back for showHomeData. The loading, loggedIn and bannerLoaded
 * flags, the latch and the handler are shared between the UI thread and that load thread through
 * static accessors. A new load needs resetLatch, since a latch counts down only once.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.BannerOwner;
import unnamed.HomeData;
import unnamed.HttpHelper;
import unnamed.IconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ListGroup;
import unnamed.ListItemClickListener;
import unnamed.Logger;
import unnamed.RegisterTask;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The home screen: the items grid (last cell = the function entry), the group list and the banner.
 */
public class main extends Activity {

    /**
     * Static, so it lasts only as long as the process and is not stored in preferences.
     */
    public static boolean registered = false;

    /**
     * Created in onCreate and public so other code holding this activity can share the same
     * loader.
     */
    public ImageLoader imageLoader;

    private HomeData homeData;
    private View bannerView;
    private ImageView bannerIcon;
    private GridView itemGrid;
    private ListView groupListView;
    /**
     * Created on the UI thread, so runnables posted to it run there.
     */
    private Handler handler = new Handler();
    /**
     * Count of 1: a single countDown, either from the banner icon load or from showHomeData when
     * there is no icon, releases it.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    /**
     * Set by startLogin and cleared only through setLoading, so it must be reset after each load
     * or later startLogin calls do nothing.
     */
    private boolean loading = false;
    private boolean bannerLoaded = false;
    /**
     * Cleared at the start of each load so login runs once per load rather than once per process.
     */
    private boolean loggedIn = false;
    private BannerOwner loadContentRunnable;
    /**
     * Hides the banner; it must run on the UI thread, which is what getHandler's handler gives.
     */
    private Runnable hideBannerRunnable = new Runnable() {
        public void run() {
            bannerView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_main);
        imageLoader = new ImageLoader();
        bannerView = findViewById(R.id.home_banner);
        bannerIcon = (ImageView) findViewById(R.id.home_banner_icon);
        itemGrid = (GridView) findViewById(R.id.home_item_grid);
        groupListView = (ListView) findViewById(R.id.home_group_list);
        groupListView.setOnItemClickListener(new ListItemClickListener(this));
        loadContentRunnable = new BannerOwner(this);

        // A missing stored string counts as empty through the "" default.
        SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
        // Registration runs only when both stored values are empty and no registration happened in
        // this process; any stored login string or username goes straight to login.
        if (prefs.getString("loginstr", "").equals("") && prefs.getString("username", "").equals("") && !registered) {
            // first run: register the device account; RegisterTask then calls startLogin
            new RegisterTask(this).execute();
        } else {
            startLogin(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 60234 that carry an ActionItem extra run it; a cancelled
        // result has no data and is ignored.
        if (requestCode == 60234 && resultCode == RESULT_OK && data != null && data.getSerializableExtra("ActionItem") != null) {
            ActionDispatcher.runAction(this, (ActionItem) data.getSerializableExtra("ActionItem"), null);
        }
    }

    /** Logs in with the stored account (once per start), then loads the home data on a new thread. */
    public static void startLogin(Context context) {
        // Any other context is ignored, so callers with a different activity get no load.
        if (!(context instanceof main)) {
            return;
        }
        main activity = (main) context;
        // Prevents a second concurrent load while one is running.
        if (activity.loading) {
            return;
        }
        activity.loggedIn = false;
        activity.loading = true;
        // The network work runs off the UI thread; the runnable is the one built in onCreate.
        new Thread(activity.loadContentRunnable).start();
    }

    /** Runs on the load thread: /passport/UserLogin with the "login" preferences, unless done already. */
    public static void login(main activity) throws Exception {
        if (activity.loggedIn) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String user = prefs.getString("username", "");
        String pass = prefs.getString("password", "");
        // The stored login string is published first, so it stays in use when there is no password
        // or the login fails.
        AppConfig.loginString = prefs.getString("loginstr", "");
        // an account logged in by hand keeps no password: its stored login string is used as it is
        if (!user.equals("") && !pass.equals("")) {
            // Only an account with both a username and a password is logged in again here.
            String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(user) + AppConfig.getAuthParams(activity);
            // The password is passed as a separate string argument instead of in the URL.
            ApiResult result = new ApiResult(HttpHelper.request(activity, url, "p=" + URLEncoder.encode(pass), 0, false, true));
            if (result.status.success) {
                AppConfig.loginString = result.loginString;
                // commit writes the preferences synchronously, acceptable here since this runs on
                // the load thread.
                prefs.edit().putString("loginstr", result.loginString).commit();
            } else {
                // A failed login is only logged; loading continues with the old login string.
                Logger.info("login failed: " + result.status.message);
            }
        }
        // Set even after a failure, so the login is not retried until startLogin clears it.
        activity.loggedIn = true;
    }

    /** Runs on the load thread: GET /content/Home with the auth parameters. */
    public static HomeData loadHomeData(main activity) throws Exception {
        String url = AppConfig.getServerUrl(activity, "") + "/content/Home." + AppConfig.pageExtension + "?" + AppConfig.getAuthParams(activity);
        // The response body must be a JSON object, or the JSONException propagates to the caller.
        return new HomeData(new org.json.JSONObject(HttpHelper.request(activity, url, 0, false, true)));
    }

    /** UI thread: shows the loaded home data and starts the banner icon load (which counts the latch down). */
    public static void showHomeData(main activity, HomeData data) {
        // Kept so getHomeData can return the last data shown.
        activity.homeData = data;
        // the adapter never draws the last element: it is the function entry's cell
        ArrayList cells = new ArrayList(data.items);
        // For example 5 items give 6 cells, and index 5 is the null cell.
        cells.add(null);
        activity.itemGrid.setAdapter(new ItemAdapter(activity, activity, cells));
        ArrayList<String> titles = new ArrayList<String>();
        for (ListGroup group : data.groups) {
            titles.add(group.title);
        }
        // The list shows only group titles, in the same order as data.groups.
        activity.groupListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
        // The icon load is started only for a non-empty icon URL; the latch is counted down in
        // every other case so anything waiting on it is released.
        if (data.banner != null && data.banner.iconUrl != null && !data.banner.iconUrl.equals("")) {
            new IconLoadTask(activity, activity, activity.bannerIcon, data.banner.actions)
                    .execute(new String[] { Logger.buildImageUrl(activity, data.banner.iconUrl, 0, 0) });
        } else {
            activity.latch.countDown();
        }
    }

    public static HomeData getHomeData(main activity) {
        return activity.homeData;
    }

    public static View getBannerView(main activity) {
        return activity.bannerView;
    }

    public static Handler getHandler(main activity) {
        return activity.handler;
    }

    public static Runnable getHideBannerRunnable(main activity) {
        return activity.hideBannerRunnable;
    }

    public static Runnable getLoadContentRunnable(main activity) {
        return activity.loadContentRunnable;
    }

    public static CountDownLatch getLatch(main activity) {
        return activity.latch;
    }

    /** A new latch for each load: the banner shows after its icon load counts it down. */
    public static void resetLatch(main activity) {
        // A latch cannot be reused after reaching zero, so each load needs a fresh one.
        activity.latch = new CountDownLatch(1);
        activity.bannerLoaded = false;
    }

    public static boolean isBannerLoaded(main activity) {
        return activity.bannerLoaded;
    }

    public static AdapterView getItemGrid(main activity) {
        return activity.itemGrid;
    }

    /**
     * Clearing this is what allows the next startLogin call to start a load.
     */
    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setBannerLoaded(main activity, boolean loaded) {
        activity.bannerLoaded = loaded;
    }
}
