package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

// Tap on the "load more" footer
final class FooterClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;

	FooterClickListener(CListFullAdapter aAdapter) {
		adapter = aAdapter;
	}

	@Override
	public final void onClick(View footer) {
		// Same as scrolling to the end: the footer turns into a progress row and the next page loads.
		if (CListFullView.getPage(adapter.listView) < CListFullView.getPageCount(adapter.listView) && !CListFullView.isBusy(adapter.listView)) {
			CListFullView.setScrollEnabled(adapter.listView, false);
			footer.findViewById(R.id.list_item_title).setVisibility(View.GONE);
			footer.findViewById(R.id.list_item_subtitle).setVisibility(View.GONE);
			footer.findViewById(R.id.list_item_progress_bar).setVisibility(View.VISIBLE);
			CListFullView.showLoadingFooter(adapter.listView);
			new Thread(CListFullView.getLoadTask(adapter.listView)).start();
		}
	}
}
