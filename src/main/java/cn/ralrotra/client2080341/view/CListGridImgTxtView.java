package cn.ralrotra.client2080341.view;

import cn.ralrotra.client2080341.BaseActivity;

import unnamed.ActionItem;
import unnamed.CListGridItemOwner;
import unnamed.GridRefreshTask;
import unnamed.ListLoadCallbackImpl;
import unnamed.ListRefreshCallbackImpl;
import unnamed.ListScrollListener;

// The image-text grid: cells with an image and its title
public class CListGridImgTxtView extends CListGridView {
	public CListGridImgTxtView(BaseActivity aActivity, ActionItem actionItem) {
		super(aActivity, actionItem);
		getGridView(this).setOnScrollListener(new ListScrollListener(this));
	}

	@Override
	void addCallbacks(BaseActivity aActivity) {
		aActivity.addCallback(new ListLoadCallbackImpl(this));
		aActivity.addCallback(new ListRefreshCallbackImpl(this));
	}

	@Override
	int getColumns() {
		return 2;
	}

	@Override
	Runnable createRefreshTask() {
		return new ImgTxtRefreshTask(this);
	}

	/** A cell's action was chosen: it becomes the selected action and runs. */
	public static void selectAction(CListGridImgTxtView view, ActionItem action) {
		setSelectedAction(view, action);
		runSelectedAction(view);
	}

	/** A cell was chosen: it sits in the page itself, so nothing was opened for the choice; the navigation menu stays as it was. */
	public static void close(CListGridImgTxtView view) {
	}

	// merges the page like the grid, then shows the items as image-text cells
	private static final class ImgTxtRefreshTask implements Runnable {
		private CListGridImgTxtView view;

		ImgTxtRefreshTask(CListGridImgTxtView aView) {
			view = aView;
		}

		@Override
		public final void run() {
			new GridRefreshTask(view).run();
			if (getListItems(view).size() > 0) {
				if (getGridView(view).getAdapter() instanceof CListGridItemOwner) {
					((CListGridItemOwner) getGridView(view).getAdapter()).notifyDataSetChanged();
				} else {
					getGridView(view).setAdapter(new CListGridItemOwner(view));
				}
			}
		}
	}
}
