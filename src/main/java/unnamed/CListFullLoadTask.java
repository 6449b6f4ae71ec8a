/*
 * Background runnable that fetches the current page for the view's category, page number and
 * params, then stores the result on the view. A result that is not a success is posted to the UI
 * thread as a CListFullShowListTask carrying its message. A success calls onLoadComplete, and a
 * thrown exception posts a CListFullErrorTask.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListFullView;

public final class CListFullLoadTask implements Runnable {
	final CListFullView listView;
	
	public CListFullLoadTask(CListFullView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void run() {
		// Busy is set before fetching, so the scroll listener and the footer row skip starting
		// another load. This method clears busy only on the exception path.
		CListFullView.setBusy(listView, true);
		try {
			CListFullView.setLoadResult(listView, Logger.fetchPage(CListFullView.getActivity(listView), CListFullView.getCategory(listView), "", CListFullView.getPage(listView), 0, CListFullView.getParams(listView)));
			CListFullView.setPendingRefresh(listView, false);
			if (!CListFullView.getLoadResult(listView).result.success) {
				ActionCallback pageResult = CListFullView.getLoadResult(listView).result;
				String text = CListFullView.getLoadResult(listView).result.message;
				CListFullView.getHandler(listView).post(new CListFullShowListTask(this, pageResult, text));
			} else {
				CListFullView.onLoadComplete(listView);
			}
		} catch (Exception e) {
			CListFullView.setBusy(listView, false);
			CListFullView.getHandler(listView).post(new CListFullErrorTask(this, e));
		}
	}
}
