/*
 * Hosts one page of the app. onCreate builds the header, tab bar, content frame and menu bar, and
 * then, only for a plain BaseActivity, reads the intent's ActionItem and shows its page. showPage
 * either puts a page view in the content frame or hands the item to a separate activity. selectTab
 * swaps the page and moves the tab marker, either at once or through a LoadingTask. Page views
 * register reload, load and refresh callbacks here: reload() and onResume() run them, and showPage
 * drops those of the page it replaces.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.view.ActionView;
import cn.ralrotra.client2080341.view.BaseMenuBar;
import cn.ralrotra.client2080341.view.CListFullView;
import cn.ralrotra.client2080341.view.CListGalleryView;
import cn.ralrotra.client2080341.view.CListGridImgTxtView;
import cn.ralrotra.client2080341.view.CListGridView;
import cn.ralrotra.client2080341.view.CListMapView;
import cn.ralrotra.client2080341.view.CShakeView;
import cn.ralrotra.client2080341.view.InnerWebView;
import cn.ralrotra.client2080341.view.ModulePageView;
import cn.ralrotra.client2080341.view.PersonDetailPageView;
import cn.ralrotra.client2080341.view.WeiboDetailPageView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.Callback2;
import unnamed.DensityUtil;
import unnamed.DetailPageData;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemHeaderView;
import unnamed.LoadCallback;
import unnamed.LoadingTask;
import unnamed.NoopDialogListener;
import unnamed.PageData;
import unnamed.TabClickListener;

// The page host: header, tabs of the action group, the page view the ActionItem's viewType names,
// and the menu bar. Other activities extend it and put their own content in its content frame.
public class BaseActivity extends Activity
{

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        imageLoader = new ImageLoader();
        // thumbPlaceholder below reuses this same Bitmap rather than decoding it again.
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unknown);
        avatarPlaceholder = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        thumbPlaceholder = defaultImage;
        // Goes straight to Activity's version, because the host layout must be in place before
        // contentFrame and the other views can be found.
        super.setContentView(R.layout.host_base);
        rootView = (LinearLayout)findViewById(R.id.host_root);
        header = new ItemHeaderView(this, this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(getResources().getColor(R.color.host_header_bg));
        // Inserted at index 0 so the 48 dp header sits above the layout's own children.
        rootView.addView(header, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 48f)));
        tabBar = findViewById(R.id.host_tab_bar);
        tabRow = (LinearLayout)findViewById(R.id.host_tabs);
        tabMarker = findViewById(R.id.host_tab_marker);
        contentFrame = (FrameLayout)findViewById(R.id.host_content);
        menuBar = new BaseMenuBar(this);
        // Appended after the layout's children, so the menu bar ends up at the bottom of rootView.
        rootView.addView(menuBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Subclasses stop here and fill the frame through setContentView; only a plain
        // BaseActivity reads the ActionItem below.
        if(getClass() != BaseActivity.class)
            return;
        ActionItem actionitem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
        if(actionitem == null)
        {
            // Without an ActionItem there is no page to show, so the activity closes at once.
            finish();
            return;
        }
        setHeader(actionitem.title, null);
        InnerItem inneritem = (InnerItem)getIntent().getSerializableExtra("InnerItem");
        // Tabs are built only when the InnerItem asks for them and holds at least two actions;
        // otherwise the tab bar is never made visible here.
        if(inneritem != null && inneritem.showTabs && inneritem.getActions().size() > 1)
            buildTabs(inneritem.getActions(), actionitem);
        showPage(actionitem);
    }

    // The views a subclass sets go in the content frame, between the header and the menu bar.
    public void setContentView(int layoutResID)
    {
        // Before onCreate has found contentFrame this falls through to Activity's version. After
        // that it replaces only the frame's contents, so the header, tabs and menu bar stay.
        if(contentFrame == null)
        {
            super.setContentView(layoutResID);
            return;
        }
        contentFrame.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
    }

    public void setContentView(View view)
    {
        // By default the view fills the content frame in both directions.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        if(contentFrame == null)
        {
            super.setContentView(view, layoutparams);
            return;
        }
        contentFrame.removeAllViews();
        contentFrame.addView(view, layoutparams);
    }

    public void setHeader(String title, View view)
    {
        // A null title shows as empty text. Any previous right-hand view is removed, and the
        // divider is visible only while a right-hand view is set.
        header.titleView.setText(title == null ? "" : title);
        if(headerRight != null)
            header.removeView(headerRight);
        headerRight = view;
        header.dividerView.setVisibility(view != null ? View.VISIBLE : View.GONE);
        if(view != null)
            header.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Shows the page view the item's viewType names; the kinds with their own activity start it.
    public void showPage(ActionItem actionitem)
    {
        Intent intent = null;
        // the new page view registers its callbacks while it is created: only the old page's go
        int reloads = reloadCallbacks.size(), loads = loadCallbacks.size(), refreshes = refreshCallbacks.size();
        // pageItem is what reload() shows again when the page registered no callbacks.
        pageItem = actionitem;
        // An intent carrying ApiFormShowList always gets an ActionView, whatever the viewType.
        if(getIntent().hasExtra("ApiFormShowList"))
            pageView = new ActionView(this, actionitem);
        else
            switch(actionitem.viewType)
            {
            case 2:
                pageView = new CListGridView(this, actionitem);
                break;
            case 3:
                pageView = new CListGridImgTxtView(this, actionitem);
                break;
            case 4:
                pageView = new CListGalleryView(this, actionitem);
                break;
            case 5:
                // A null application instance counts as a valid map key, so the map view is used.
                if(MyApplication.instance == null || MyApplication.instance.mapKeyValid)
                {
                    pageView = new CListMapView(this, actionitem);
                    break;
                }
                // The map key was refused: the items are shown as a list instead.
                new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.host_map_unavailable).setPositiveButton(R.string.ok, new NoopDialogListener(this)).show();
                pageView = new CListFullView(this, actionitem);
                break;
            case 6:
                pageView = new ModulePageView(this, actionitem);
                break;
            case 7:
                pageView = new ActionView(this, actionitem);
                break;
            case 8:
                pageView = new InnerWebView(this, actionitem);
                break;
            case 9:
                pageView = new WeiboDetailPageView(this, actionitem);
                break;
            case 10:
                pageView = new PersonDetailPageView(this, actionitem);
                break;
            case 11:
                pageView = new CShakeView(this, actionitem);
                break;
            case 12:
                // View types 12, 20 and 21 open their own activities: pageView keeps its previous
                // value and the item travels in the intent.
                intent = new Intent(this, MediaPlayerActivity.class);
                break;
            case 20:
                intent = new Intent(this, HtmlModeActivity.class);
                break;
            case 21:
                intent = new Intent(this, PhoneGap.class);
                break;
            default:
                pageView = new CListFullView(this, actionitem);
                break;
            }
        if(intent != null)
        {
            intent.putExtra("ActionItem", actionitem);
            startActivity(intent);
            // From onCreate no page view exists yet, so this host finishes and leaves only the new
            // activity. From a tab, the previous page stays on screen and its callbacks are kept.
            if(pageView == null)
                finish();
            return;
        }
        // Example: with 2 old reload callbacks and 1 added by the new view's constructor,
        // subList(0, 2).clear() leaves only the new one.
        reloadCallbacks.subList(0, reloads).clear();
        loadCallbacks.subList(0, loads).clear();
        refreshCallbacks.subList(0, refreshes).clear();
        // The overridden setContentView clears the frame, so the old page view is removed.
        setContentView(pageView);
    }

    // One tab per action of the group; the one the intent's item came from is selected.
    private void buildTabs(ArrayList actions, ActionItem actionitem)
    {
        tabs = actions;
        // Integer division, for example 1080 px over 4 tabs gives 270 px per tab, which matches
        // the equal-weight tab views added below.
        tabWidth = getResources().getDisplayMetrics().widthPixels / tabs.size();
        currentTab = 0;
        for(int i = 0; i < tabs.size(); i++)
        {
            ActionItem tab = (ActionItem)tabs.get(i);
            // Both id and title must match. The loop does not stop at a match, so the last
            // matching tab wins, and tab 0 stays selected when none match.
            if(tab.actionId == actionitem.actionId && tab.title.equals(actionitem.title))
                currentTab = i;
            TextView textview = new TextView(this);
            textview.setText(tab.title);
            textview.setGravity(Gravity.CENTER);
            textview.setSingleLine(true);
            textview.setOnClickListener(new TabClickListener(this, i));
            // Zero width with weight 1 gives each tab an equal share of the row.
            tabRow.addView(textview, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        tabRow.setBackgroundColor(getResources().getColor(R.color.host_tab_bg));
        tabMarker.getLayoutParams().width = tabWidth;
        // markerX is the marker's current offset, and every later move is measured from it.
        markerX = tabWidth * currentTab;
        tabMarker.setTranslationX(markerX);
        markTabs();
        tabBar.setVisibility(View.VISIBLE);
    }

    private void markTabs()
    {
        // Relies on each child of tabRow being a TextView, as buildTabs adds them. The selected
        // tab gets the marker colour and every other tab gets black.
        for(int i = 0; i < tabRow.getChildCount(); i++)
            ((TextView)tabRow.getChildAt(i)).setTextColor(getResources().getColor(i == currentTab ? R.color.host_tab_marker : R.color.black));
    }

    // Shows the page of the tab at index; the marker slides there step by step when animate is set.
    public void selectTab(int index, boolean animate)
    {
        // Ignored before tabs exist, for an out-of-range index, while moving is set, or when the
        // tab is already selected.
        if(tabs == null || index < 0 || index >= tabs.size() || moving || index == currentTab)
            return;
        currentTab = index;
        markTabs();
        int target = tabWidth * index;
        int step = DensityUtil.dipToPx(this, 12f);
        // Example: tabWidth 270, markerX 0, index 2 gives a target of 540, so LoadingTask receives
        // distance 540 and step +12 dp. Moving left gives a negative step.
        if(animate && step > 0)
            new LoadingTask(this).execute(new Integer[] {
                Integer.valueOf(Math.abs(target - markerX)), Integer.valueOf(target > markerX ? step : -step)
            });
        else
            moveBy(this, target - markerX);
        ActionItem actionitem = (ActionItem)tabs.get(index);
        setHeader(actionitem.title, null);
        // The page changes immediately; only the marker's motion is animated.
        showPage(actionitem);
    }

    public static void setMoving(BaseActivity activity, boolean moving)
    {
        // Sets the flag that makes selectTab refuse new selections.
        activity.moving = moving;
    }

    public static void moveBy(BaseActivity activity, int dx)
    {
        // Moves the marker dx pixels from markerX and keeps the stored offset and the view's
        // translation in step.
        activity.markerX += dx;
        activity.tabMarker.setTranslationX(activity.markerX);
    }

    // Callback and LoadCallback of the shown page run on reload(); Callback2 whenever the page
    // comes back to the front.
    public void addCallback(Callback callback)
    {
        reloadCallbacks.add(callback);
    }

    public void addCallback(LoadCallback loadcallback)
    {
        loadCallbacks.add(loadcallback);
    }

    public void addCallback(Callback2 callback2)
    {
        refreshCallbacks.add(callback2);
    }

    public void reload()
    {
        // Does nothing before a page view has been shown in this host.
        if(pageView == null)
            return;
        // A page without Callback or LoadCallback entries is rebuilt from pageItem. Otherwise
        // every Callback runs first and then every LoadCallback, each in registration order.
        if(reloadCallbacks.isEmpty() && loadCallbacks.isEmpty())
        {
            showPage(pageItem);
            return;
        }
        for(int i = 0; i < reloadCallbacks.size(); i++)
            ((Callback)reloadCallbacks.get(i)).call();
        for(int i = 0; i < loadCallbacks.size(); i++)
            ((LoadCallback)loadCallbacks.get(i)).load();
    }

    // The page's data arrived: its title becomes the header's.
    public void onDataLoaded(PageData pagedata)
    {
        if(pagedata != null)
            showTitle(pagedata.title);
    }

    public void onDataLoaded(DetailPageData detailpagedata)
    {
        if(detailpagedata != null)
            showTitle(detailpagedata.title);
    }

    private void showTitle(String title)
    {
        // A null or empty title leaves the header unchanged, and the current right-hand view is
        // passed back so it stays.
        if(title != null && title.length() > 0)
            setHeader(title, headerRight);
    }

    public void openUrl(String url, String title)
    {
        // Opens the URL in a new BaseActivity as an InnerWebView page (viewType 8), using an empty
        // title when none is given.
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 10;
        actionitem.viewType = 8;
        actionitem.sourceId = url;
        actionitem.title = title == null ? "" : title;
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("ActionItem", actionitem);
        startActivity(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 60234, a returned ActionItem is run through ActionDispatcher; with no
        // item, RESULT_OK reloads the page. Any other request goes to the page view only if it is
        // an ActionView or InnerWebView.
        if(requestCode == 60234)
        {
            if(intent != null && intent.getSerializableExtra("ActionItem") != null)
                ActionDispatcher.runAction(this, (ActionItem)intent.getSerializableExtra("ActionItem"), null);
            else if(resultCode == RESULT_OK)
                reload();
        } else
        if(pageView instanceof ActionView)
            ((ActionView)pageView).onActivityResult(requestCode, resultCode, intent);
        else
        if(pageView instanceof InnerWebView)
            ((InnerWebView)pageView).onActivityResult(requestCode, resultCode, intent);
    }

    protected void onResume()
    {
        super.onResume();
        // The first onResume follows creation and is skipped, so refresh callbacks run only when
        // the activity returns to the front later.
        if(!resumed)
        {
            resumed = true;
            return;
        }
        for(int i = 0; i < refreshCallbacks.size(); i++)
            ((Callback2)refreshCallbacks.get(i)).call();
    }

    public void onBackPressed()
    {
        // Back first collapses an open menu; the activity is left only when no menu is shown.
        if(BaseMenuBar.getMenu(menuBar) != null && BaseMenuBar.isShown(BaseMenuBar.getMenu(menuBar)))
        {
            menuBar.collapse();
            return;
        }
        super.onBackPressed();
    }

    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    public Bitmap avatarPlaceholder;
    public Bitmap thumbPlaceholder;
    private LinearLayout rootView;
    private ItemHeaderView header;
    private View headerRight;
    private View tabBar;
    private LinearLayout tabRow;
    private View tabMarker;
    private FrameLayout contentFrame;
    private BaseMenuBar menuBar;
    /**
     * Stays null until a page view is shown in this host. showPage uses that to decide whether to
     * finish after handing off to another activity.
     */
    private View pageView;
    private ActionItem pageItem;
    /**
     * The tab bar's ActionItems, in tab order; null when no tabs were built.
     */
    private ArrayList tabs;
    private int tabWidth;
    private int currentTab;
    /**
     * The marker's translation in pixels.
     */
    private int markerX;
    private boolean moving;
    private boolean resumed;
    /**
     * Each list is kept in registration order, and showPage trims the entries belonging to the
     * page it replaces.
     */
    private ArrayList reloadCallbacks = new ArrayList();
    private ArrayList loadCallbacks = new ArrayList();
    private ArrayList refreshCallbacks = new ArrayList();
}
