package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListGridView;

// Tap on an image cell runs the item's first visible action
final class GridItemClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListItem item;

	GridItemClickListener(GridImageAdapter aAdapter, ListItem listItem) {
		adapter = aAdapter;
		item = listItem;
	}

	@Override
	public final void onClick(View view) {
		// The grid view carries its page view as tag, so the tapped item becomes its current item.
		if (view.getParent() instanceof View && ((View) view.getParent()).getTag() instanceof CListGridView) {
			CListGridView.setCurrentItem((CListGridView) ((View) view.getParent()).getTag(), item);
		}
		for (int i = 0; i < item.actions.size(); i++) {
			if (!item.actions.get(i).hidden) {
				ActionDispatcher.runAction(adapter.activity, item.actions.get(i), null);
				return;
			}
		}
	}
}
