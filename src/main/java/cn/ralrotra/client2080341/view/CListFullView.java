/*
 * Builds a vertical page with a hidden search row, a progress spinner and a list, and fills the
 * list from pages loaded off the UI thread. The constructor starts CListFullLoadTask on a new
 * thread. onLoadComplete then posts CListFullMergeTask to the handler, so the merge runs on the
 * thread that built the view. showLoadingFooter, prepareLoad and reloadList set the page and the
 * refreshing flag before a load. updateListState puts the widgets back after a merge, and
 * showResult offers the server's actions when a load gives no usable page. Other classes read and
 * change the shared state through the static accessors.
 */
package cn.ralrotra.client2080341.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.CListFullAdapter;
import unnamed.CListFullHeaderCallback;
import unnamed.CListFullItemClickListener;
import unnamed.CListFullLoadTask;
import unnamed.CListFullMergeTask;
import unnamed.CListFullReloadCallback;
import unnamed.CListFullScrollListener;
import unnamed.FullViewClickListener;
import unnamed.PageData;

import java.net.URLEncoder;
import java.util.ArrayList;

// A list page loaded page by page
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem category;
	private String baseParams = "";
	private String params = "";
	/**
	 * 1-based page number. showLoadingFooter moves it on; prepareLoad and reloadList put it back
	 * to 1.
	 */
	private int page = 1;
	/**
	 * -1 means no position is kept; every return to page 1 resets it.
	 */
	private int lastPosition = -1;
	private boolean busy = false;
	/**
	 * True for a page-1 load (construction, search, reload) and false once showLoadingFooter asks
	 * for an appended page.
	 */
	private boolean refreshing = true;
	/**
	 * While true, updateListState leaves the progress bar showing after a merge.
	 */
	private boolean pendingRefresh = true;
	private boolean loadComplete = false;
	private boolean scrollEnabled = true;
	private PageData loadResult;
	private ArrayList listItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	/**
	 * Created with the view, so everything posted to it runs on the thread that built the view.
	 */
	private Handler handler = new Handler();
	private CListFullLoadTask loadTask;
	private View searchRow;
	private ProgressBar progressBar;
	private ListView listView;

	public CListFullView(BaseActivity aActivity, ActionItem actionItem) {
		super(aActivity);
		activity = aActivity;
		category = actionItem;
		setOrientation(VERTICAL);

		// search row, shown when the loaded page offers a search
		searchRow = LayoutInflater.from(aActivity).inflate(R.layout.lists_search_row, this, false);
		searchRow.setVisibility(View.GONE);
		addView(searchRow);

		// progress shown until the first page arrives
		progressBar = new ProgressBar(aActivity);
		LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
		addView(progressBar, progressParams);

		listView = new ListView(aActivity);
		listView.setCacheColorHint(0);
		listView.setOnScrollListener(new CListFullScrollListener(this));
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// menu Reload loads page 1 again; coming back to the page re-applies the list state
		aActivity.addCallback(new CListFullHeaderCallback(this));
		aActivity.addCallback(new CListFullReloadCallback(this));
		// The same Runnable is started again by reloadList, each time on a fresh thread.
		loadTask = new CListFullLoadTask(this);
		new Thread(loadTask).start();
	}

	/** Offers the result's actions, a "load again" entry while it is not finished, and cancel. */
	public void showResult(ActionCallback result) {
		setBusy(this, false);
		setScrollEnabled(this, true);
		progressBar.setVisibility(View.GONE);
		// A null result or one without actions only hides the progress and re-enables the list; no
		// dialog appears.
		if (result == null || result.actions == null || result.actions.size() == 0) {
			return;
		}
		// One extra slot for cancel, two when the load failed so retry fits before it: 3 actions
		// with success false give 5 entries, actions at 0 to 2, retry at 3, cancel at 4.
		int count = result.actions.size() + (result.success ? 1 : 2);
		CharSequence[] selections = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			selections[i] = result.actions.get(i).title;
		}
		if (!result.success) {
			selections[result.actions.size()] = activity.getString(R.string.text_clist_error_retry);
		}
		selections[count - 1] = activity.getString(R.string.cancel);
		// Any exception from building or showing the dialog is dropped; the list was already
		// re-enabled above.
		try {
			new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon_information)
			.setTitle(result.message)
			.setItems(selections, new CListFullItemClickListener(this, result, selections))
			.show();
		} catch (Exception e) {}
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getCategory(CListFullView view) {
		return view.category;
	}

	public static String getParams(CListFullView view) {
		return view.params;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static int getPageCount(CListFullView view) {
		// Falls back to a single page until a result with page info has been stored.
		if (view.loadResult == null || view.loadResult.pageInfo == null) {
			return 1;
		}
		return view.loadResult.pageInfo.totalPages;
	}

	public static ArrayList getListItems(CListFullView view) {
		return view.listItems;
	}

	public static ArrayList getGridItems(CListFullView view) {
		return view.gridItems;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static PageData getLoadResult(CListFullView view) {
		return view.loadResult;
	}

	public static void setLoadResult(CListFullView view, PageData result) {
		view.loadResult = result;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static CListFullLoadTask getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static boolean isBusy(CListFullView view) {
		return view.busy;
	}

	public static void setBusy(CListFullView view, boolean value) {
		view.busy = value;
	}

	public static boolean isRefreshing(CListFullView view) {
		return view.refreshing;
	}

	public static void setPendingRefresh(CListFullView view, boolean value) {
		view.pendingRefresh = value;
	}

	public static void setLoadComplete(CListFullView view, boolean value) {
		view.loadComplete = value;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static void setScrollEnabled(CListFullView view, boolean enabled) {
		view.scrollEnabled = enabled;
		// A disabled ListView takes no item clicks, so the list and the flag stay in step.
		view.listView.setEnabled(enabled);
	}

	/** The footer turned into a progress row: the next page is loaded and appended. */
	public static void showLoadingFooter(CListFullView view) {
		// The next merge appends; page 2 becomes 3 here, and this method starts no load.
		view.refreshing = false;
		view.page++;
	}

	/** A search from the search row: page 1 again with the typed keyword. */
	public static void prepareLoad(CListFullView view) {
		// The keyword is trimmed; a blank field leaves the query as baseParams alone.
		String keyword = ((EditText) view.searchRow.findViewById(R.id.find_edittext)).getText().toString().trim();
		String query = view.baseParams;
		if (!keyword.equals("")) {
			try {
				// URL-encoded as UTF-8, so the keyword red shoes adds &Keyword=red+shoes; if
				// encoding throws, the query stays without the keyword.
				query = query + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8");
			} catch (Exception e) {}
		}
		// Only state changes here; this method starts no thread.
		view.params = query;
		view.page = 1;
		view.lastPosition = -1;
		view.refreshing = true;
	}

	/** Loads page 1 again and replaces all rows. */
	public static void reloadList(CListFullView view) {
		// A busy view ignores the reload.
		if (view.busy) {
			return;
		}
		view.page = 1;
		view.lastPosition = -1;
		view.refreshing = true;
		// Keeps the spinner up through the next updateListState.
		view.pendingRefresh = true;
		view.progressBar.setVisibility(View.VISIBLE);
		new Thread(view.loadTask).start();
	}

	/** Called on the load thread once a complete page arrived. */
	public static void onLoadComplete(CListFullView view) {
		// The load thread hands the merge to the handler's thread, where the adapter and views may
		// be touched.
		view.handler.post(new CListFullMergeTask(view));
	}

	/** Re-applies the list state after a merge: progress hidden, scrolling and the search row back. */
	public static void updateListState(CListFullView view) {
		view.refreshing = false;
		view.loadComplete = true;
		// The spinner stays while another refresh is pending; otherwise it hides.
		view.progressBar.setVisibility(view.pendingRefresh ? View.VISIBLE : View.GONE);
		view.activity.onDataLoaded(view.loadResult);
		setScrollEnabled(view, true);
		// Only a BaseAdapter can be told that rows changed; any other adapter, or none yet, is
		// left as it is.
		ListAdapter adapter = view.listView.getAdapter();
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
		// The search row appears only for a searchable result, and a later unsearchable page does
		// not hide it again.
		if (view.loadResult != null && view.loadResult.searchable) {
			view.searchRow.setVisibility(View.VISIBLE);
			view.searchRow.findViewById(R.id.find_submit).setVisibility(View.VISIBLE);
			view.searchRow.findViewById(R.id.find_edittext).setVisibility(View.VISIBLE);
			view.searchRow.findViewById(R.id.find_progressBar).setVisibility(View.GONE);
			if (adapter instanceof CListFullAdapter) {
				view.searchRow.setOnClickListener(new FullViewClickListener((CListFullAdapter) adapter));
			}
		}
	}
}
