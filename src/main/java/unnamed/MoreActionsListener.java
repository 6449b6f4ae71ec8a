package unnamed;

import android.view.View;

import java.util.ArrayList;

// The row's button when it has two or more visible actions
final class MoreActionsListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private ListItem item;

	MoreActionsListener(CListFullAdapter adapter, ListItem listItem) {
		this.adapter = adapter;
		item = listItem;
	}

	@Override
	public final void onClick(View v) {
		// Offers the visible actions in a chooser; the chosen one runs.
		ArrayList<ActionItem> visible = new ArrayList<ActionItem>();
		for (int i = 0; i < item.actions.size(); i++) {
			if (!item.actions.get(i).hidden) {
				visible.add(item.actions.get(i));
			}
		}
		ActionDispatcher.showActionChooser(adapter.activity, visible, null);
	}
}
