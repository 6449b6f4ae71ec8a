/*
 * Replaces the grid of CListGridView with a MyGallery of large images, keeping the base class's
 * loading, paging and navigation menu. The base constructor calls createContent, so the gallery
 * exists before the first load starts. Each arrived page runs GalleryRefreshTask on the handler's
 * thread; it merges entries into pageEntries, updates the menu and either refreshes or replaces
 * the gallery adapter.
 */
package cn.ralrotra.client2080341.view;

import android.view.View;
import android.widget.BaseAdapter;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.component.MyGallery;

import unnamed.ActionItem;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryMenuAdapter;
import unnamed.PageEntry;

import java.util.ArrayList;

// The page's entries as a row of large images with a navigation menu
public class CListGalleryView extends CListGridView {
	/**
	 * These fields have no initializers on purpose: createContent runs inside the base
	 * constructor, before this class's initializers, and an initializer would overwrite what it
	 * set.
	 */
	private MyGallery gallery;
	private int itemWidth;
	private int itemHeight;

	public CListGalleryView(BaseActivity aActivity, ActionItem actionItem) {
		super(aActivity, actionItem);
	}

	@Override
	View createContent(BaseActivity aActivity) {
		// Items are two thirds of the screen width at a 4:3 ratio: 1080 px gives 720 by 540.
		itemWidth = aActivity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		itemHeight = itemWidth * 3 / 4;
		gallery = new MyGallery(aActivity);
		gallery.setSpacing(8);
		return gallery;
	}

	@Override
	Runnable createRefreshTask() {
		return new GalleryRefreshTask(this);
	}

	@Override
	public void initNavigation(ArrayList navigation) {
		menuItems.clear();
		if (navigation != null) {
			menuItems.addAll(navigation);
		}
		menuView.setAdapter(new GalleryMenuAdapter(this, menuItems));
		menuView.setVisibility(menuItems.size() > 0 ? View.VISIBLE : View.GONE);
	}

	public static int getItemWidth(CListGalleryView view) {
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.itemHeight;
	}

	// merges the page's entries into the gallery
	private static final class GalleryRefreshTask implements Runnable {
		private CListGalleryView view;

		GalleryRefreshTask(CListGalleryView aView) {
			view = aView;
		}

		@Override
		public final void run() {
			// A page-1 load empties the entries before this page's entries are added.
			if (getClearList(view)) {
				getPageEntries(view).clear();
			}
			// With no entries yet, the menu is rebuilt from this page; otherwise it changes only
			// if the page brings navigation.
			if (getPageEntries(view).size() <= 0) {
				view.initNavigation(getPageData(view).navigation);
			} else {
				updateNavigation(view, getPageData(view).navigation);
			}
			for (Object entry : getPageData(view).entries) {
				getPageEntries(view).add((PageEntry) entry);
			}
			// The adapter is only refreshed from page 2 on; page 1 always gets a new
			// GalleryImageAdapter.
			if (view.gallery.getAdapter() instanceof GalleryImageAdapter && getPageIndex(view) > 1) {
				((BaseAdapter) view.gallery.getAdapter()).notifyDataSetChanged();
			} else {
				view.gallery.setAdapter(new GalleryImageAdapter(view, getActivity(view)));
			}
			// Posts the scroll re-enable, which does nothing here because this subclass never
			// creates a GridView.
			setLoading(view, false);
			getActivity(view).onDataLoaded(getPageData(view));
			try {
				getProgressDialog(view).dismiss();
			} catch (Exception e) {}
		}
	}
}
