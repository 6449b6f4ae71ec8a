/*
 * Lays out a fixed-width navigation menu beside a content view, by default a GridView of
 * equal-width cells, and fills it from pages loaded on a background thread. The constructor calls
 * the overridable hooks createContent and addCallbacks, then reloadGrid, which starts GridLoadTask
 * on a new thread. A loaded page comes back through postRefresh, which posts the task from
 * createRefreshTask to the handler, so merging runs on that thread. Subclasses change the column
 * count, content view, callbacks and merge step through these hooks. The loading flag blocks a
 * second reload, and setLoading(false) re-enables the grid through the handler.
 */
package cn.ralrotra.client2080341.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CListGridCallbackA;
import unnamed.CListGridCallbackB;
import unnamed.CListGridScrollListener;
import unnamed.CListGridSelectionListener;
import unnamed.CListGridTouchListener;
import unnamed.DensityUtil;
import unnamed.GridImageAdapter;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.ListItem;
import unnamed.ListMenuAdapter;
import unnamed.PageData;
import unnamed.PageItemClickListener;

import java.util.ArrayList;

// Image cells or thumbnails with a navigation menu, loaded page by page
public class CListGridView extends LinearLayout {
	BaseActivity activity;
	private ActionItem request;
	private String extraParam = "";
	/**
	 * 1-based page index. beginLoad moves it on and reloadGrid sets it back to 1.
	 */
	private int pageIndex = 1;
	private int lastPosition = -1;
	/**
	 * Position of selectedAction in menuItems, or -1 when nothing is selected or the action is not
	 * among them.
	 */
	private int selectedIndex = -1;
	private boolean loading = false;
	/**
	 * True while the next merge should replace the cells; beginLoad clears it and reloadGrid sets
	 * it.
	 */
	private boolean clearList = true;
	private boolean firstLoad = true;
	private PageData pageData;
	private ArrayList listItems = new ArrayList();
	private ArrayList pageEntries = new ArrayList();
	/**
	 * Package-private so subclasses can put their own menu adapter over the same list.
	 */
	ArrayList menuItems = new ArrayList();
	private ActionItem selectedAction;
	private ListItem currentItem;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	private GridLoadTask loadTask;
	ListView menuView;
	private GridView gridView;
	/**
	 * Stays 0 when a subclass replaces createContent, as the gallery does.
	 */
	int cellSize;

	public CListGridView(BaseActivity aActivity, ActionItem actionItem) {
		super(aActivity);
		activity = aActivity;
		request = actionItem.copy();
		setOrientation(HORIZONTAL);

		progressDialog = new ProgressDialog(aActivity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(aActivity.getString(R.string.wait_info));
		// The wait dialog can be closed with back or a touch outside it.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// navigation menu, shown once a page brings navigation entries
		menuView = new ListView(aActivity);
		menuView.setCacheColorHint(0);
		menuView.setVisibility(View.GONE);
		// 96 dp wide, converted to pixels for this screen.
		addView(menuView, new LinearLayout.LayoutParams(DensityUtil.dipToPx(aActivity, 96.0F), LayoutParams.MATCH_PARENT));

		// A width of 0 with weight 1 gives the content all the width the menu leaves.
		addView(createContent(aActivity), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));

		// Both hooks run inside this constructor, before any subclass constructor body or field
		// initializer, so overrides may rely only on what this class has already set.
		addCallbacks(aActivity);
		loadTask = new GridLoadTask(this);
		// loading is still false here, so the first page always starts loading.
		reloadGrid(this);
	}

	/** The view that shows the page's cells. */
	View createContent(BaseActivity aActivity) {
		int columns = getColumns();
		// Screen width split evenly: 1080 px and 3 columns give 360 px cells, which NO_STRETCH
		// keeps.
		cellSize = aActivity.getResources().getDisplayMetrics().widthPixels / columns;
		gridView = new GridView(aActivity);
		gridView.setNumColumns(columns);
		gridView.setColumnWidth(cellSize);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setCacheColorHint(0);
		gridView.setTag(this);
		gridView.setOnScrollListener(new CListGridScrollListener(this));
		gridView.setOnItemSelectedListener(new CListGridSelectionListener(this));
		gridView.setOnTouchListener(new CListGridTouchListener(this));
		return gridView;
	}

	/** Menu Reload loads page 1 again; coming back to the page refreshes the current item. */
	void addCallbacks(BaseActivity aActivity) {
		aActivity.addCallback(new CListGridCallbackB(this));
		aActivity.addCallback(new CListGridCallbackA(this));
	}

	int getColumns() {
		return 3;
	}

	/** The merge step run on the UI thread once a page arrived. */
	Runnable createRefreshTask() {
		return new GridRefreshTask(this);
	}

	/** First page: the navigation menu is built from the page's entries. */
	public void initNavigation(ArrayList navigation) {
		menuItems.clear();
		if (navigation != null) {
			menuItems.addAll(navigation);
		}
		menuView.setAdapter(new ListMenuAdapter(this, menuItems));
		// The menu shows only when it has entries.
		menuView.setVisibility(menuItems.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The server did not return a usable page: its message with its actions, retry and cancel. */
	public void showResult(Context context, ActionCallback result) {
		setLoading(this, false);
		try {
			progressDialog.dismiss();
		} catch (Exception e) {}
		// Null actions count as none, so the dialog still has cancel, and retry on failure: 2
		// actions with success false put retry at 2 and cancel at 3.
		int actionCount = result.actions == null ? 0 : result.actions.size();
		int count = actionCount + (result.success ? 1 : 2);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < actionCount; i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.success) {
			items[actionCount] = context.getString(R.string.retry);
		}
		items[count - 1] = context.getString(R.string.cancel);
		try {
			new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon_information)
			.setTitle(result.message)
			.setItems(items, new PageItemClickListener(this, result, context, items))
			.show();
		} catch (Exception e) {}
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	public static String getExtraParam(CListGridView view) {
		return view.extraParam;
	}

	public static int getPageIndex(CListGridView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridView view, int index) {
		view.pageIndex = index;
	}

	public static int getPageCount(CListGridView view) {
		// A single page until data with page info has been stored.
		if (view.pageData == null || view.pageData.pageInfo == null) {
			return 1;
		}
		return view.pageData.pageInfo.totalPages;
	}

	public static PageData getPageData(CListGridView view) {
		return view.pageData;
	}

	public static void setPageData(CListGridView view, PageData data) {
		view.pageData = data;
	}

	public static ArrayList getListItems(CListGridView view) {
		return view.listItems;
	}

	public static ArrayList getPageEntries(CListGridView view) {
		return view.pageEntries;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static GridLoadTask getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGridView view, ProgressDialog dialog) {
		view.progressDialog = dialog;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean value) {
		view.loading = value;
		// Clearing the flag re-enables the grid through the handler, so this may be called from
		// another thread. Setting the flag disables nothing.
		if (!value) {
			view.handler.post(new ScrollEnabler(view));
		}
	}

	public static boolean getClearList(CListGridView view) {
		return view.clearList;
	}

	public static void setClearList(CListGridView view, boolean value) {
		view.clearList = value;
	}

	public static void setFirstLoad(CListGridView view, boolean value) {
		view.firstLoad = value;
	}

	public static int getLastPosition(CListGridView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridView view, int position) {
		view.lastPosition = position;
	}

	public static void setScrollEnabled(CListGridView view, boolean enabled) {
		// The gallery subclass never creates a GridView, so gridView can be null.
		if (view.gridView != null) {
			view.gridView.setEnabled(enabled);
		}
	}

	/** The next page is loaded and appended. */
	public static void beginLoad(CListGridView view) {
		// Only state changes: the next merge appends and page 2 becomes 3; nothing here starts the
		// load thread.
		view.clearList = false;
		view.pageIndex++;
	}

	/** Loads page 1 again and replaces the cells. */
	public static void reloadGrid(CListGridView view) {
		// A load in flight makes reload a no-op. loading is set here and cleared through
		// setLoading(false), as showResult and the gallery merge do.
		if (view.loading) {
			return;
		}
		view.pageIndex = 1;
		view.lastPosition = -1;
		view.clearList = true;
		view.loading = true;
		try {
			// A failure to show the dialog is dropped, and the load still starts.
			view.progressDialog.show();
		} catch (Exception e) {}
		// The one GridLoadTask Runnable runs again on a fresh thread for each reload.
		new Thread(view.loadTask).start();
	}

	/** Called on the load thread once a page arrived. */
	public static void postRefresh(CListGridView view) {
		// createRefreshTask is asked on every call, so each subclass's own merge step is the one
		// that runs.
		view.handler.post(view.createRefreshTask());
	}

	/** Later pages replace the menu entries when they bring their own. */
	public static void updateNavigation(CListGridView view, ArrayList navigation) {
		// A page without navigation keeps the current menu rather than emptying it.
		if (navigation == null || navigation.size() == 0) {
			return;
		}
		view.menuItems.clear();
		view.menuItems.addAll(navigation);
		view.menuView.setVisibility(View.VISIBLE);
		ListAdapter adapter = view.menuView.getAdapter();
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void setSelectedAction(CListGridView view, ActionItem action) {
		view.selectedAction = action;
		// indexOf compares with equals, so an action that is not in the menu gives -1.
		view.selectedIndex = view.menuItems.indexOf(action);
	}

	/** Runs the menu entry last selected; the menu redraws its highlight. */
	public static void runSelectedAction(CListGridView view) {
		// The menu redraws its highlight even when no action is selected.
		ListAdapter adapter = view.menuView.getAdapter();
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
		if (view.selectedAction != null) {
			ActionDispatcher.runAction(view.activity, view.selectedAction, null);
		}
	}

	public static GridImageAdapter getAdapter(CListGridView view) {
		ListAdapter adapter = view.gridView == null ? null : view.gridView.getAdapter();
		// Also reached when gridView is null, as in the gallery subclass.
		if (adapter instanceof GridImageAdapter) {
			return (GridImageAdapter) adapter;
		}
		// Thumbnails are shown: an unattached adapter over the (empty) item list refreshes nothing.
		return new GridImageAdapter(view, view.activity);
	}

	public static ListItem getCurrentItem(CListGridView view) {
		return view.currentItem;
	}

	public static void setCurrentItem(CListGridView view, ListItem item) {
		view.currentItem = item;
	}

	private static final class ScrollEnabler implements Runnable {
		private CListGridView view;

		ScrollEnabler(CListGridView aView) {
			view = aView;
		}

		@Override
		public final void run() {
			// Runs on the handler's thread, where the grid may be touched.
			setScrollEnabled(view, true);
		}
	}
}
