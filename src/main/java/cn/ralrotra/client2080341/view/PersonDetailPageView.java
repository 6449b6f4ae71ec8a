/*
 * Shows a person's items in a ListView, loading them page by page from the server. The constructor
 * loads page 1. The scroll listener asks for the next page whenever the last row is visible.
 * loadNextPage fetches on a new thread and posts the result to the UI thread through the Handler.
 * There, the shared items list, page number and more flag are updated and the adapter is told the
 * list changed. The loading flag keeps to one request at a time.
 */
package cn.ralrotra.client2080341.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2080341.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpHelper;
import unnamed.PersonDetailAdapter;
import unnamed.PersonItem;

// A person's page: the person's items with images, a page more each time the list is scrolled to its end
public class PersonDetailPageView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem actionItem;
    private ArrayList items;
    private PersonDetailAdapter adapter;
    private Handler handler;
    /**
     * Number of the last page loaded; 0 before any page has arrived.
     */
    private int page;
    /**
     * False once the server says there are no more pages or a request fails, which stops all later
     * loads.
     */
    private boolean more;
    private boolean loading;

    public PersonDetailPageView(BaseActivity aActivity, ActionItem actionItem)
    {
        super(aActivity);
        activity = aActivity;
        this.actionItem = actionItem;
        items = new ArrayList();
        handler = new Handler();
        page = 0;
        more = true;
        ListView listView = new ListView(aActivity);
        listView.setDividerHeight(1);
        adapter = new PersonDetailAdapter(this, aActivity, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) { }

            public void onScroll(AbsListView view, int first, int visible, int total)
            {
                // Fires when the last row is on screen. For example, total 20 with first 12 and
                // visible 8 gives 20 >= 20. onScroll repeats while scrolling, so loadNextPage's
                // guard prevents duplicate requests.
                if(total > 0 && first + visible >= total)
                    loadNextPage();
            }
        });
        addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadNextPage();
    }

    private void loadNextPage()
    {
        if(loading || !more)
            return;
        loading = true;
        // The page number only advances on success, so a failed request does not skip a page.
        final int next = page + 1;
        new Thread(new Runnable() {
            public void run()
            {
                String message;
                ArrayList loaded = new ArrayList();
                boolean hasMore = false;
                try
                {
                    String url = AppConfig.getServerUrl(activity, "") + "/content/PersonDetail." + AppConfig.pageExtension + "?"
                            + actionItem.toParamString() + "&Page=" + next + AppConfig.getAuthParams(activity);
                    JSONObject json = new JSONObject(HttpHelper.request(activity, url, 0, false, true));
                    JSONObject status = json.optJSONObject("status");
                    // A reply without a status object counts as success. A status with success
                    // false gives its message as the error.
                    if(status != null && !status.optBoolean("success", false))
                    {
                        message = status.optString("message", "");
                    } else
                    {
                        message = null;
                        // A missing items array adds no rows. hasMore defaults to false, so paging
                        // stops.
                        JSONArray array = json.optJSONArray("items");
                        for(int i = 0; array != null && i < array.length(); i++)
                            loaded.add(new PersonItem(array.getJSONObject(i)));
                        hasMore = json.optBoolean("more", false);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    // If the exception has no message, error stays null and the result is taken as
                    // an empty last page.
                    message = exception.getMessage();
                }
                final String error = message;
                final ArrayList rows = loaded;
                final boolean nextMore = hasMore;
                handler.post(new Runnable() {
                    public void run()
                    {
                        loading = false;
                        if(error != null)
                        {
                            // An error stops paging for good. Scrolling to the end will not retry.
                            more = false;
                            new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(2131165219)
                                    .setMessage(error).setNegativeButton(2131165220, null).show();
                            return;
                        }
                        page = next;
                        more = nextMore;
                        // Rows are added on the UI thread only, before the adapter is notified, so
                        // the list and adapter stay in step.
                        items.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
