/*
 * Click handler bound to a row's single visible action. It runs that action through
 * ActionDispatcher, and for the removing action types it also takes the row out of the view's
 * list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListFullView;

final class CListFullActionListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private ActionItem action;
	private ListItem item;
	
	CListFullActionListener(CListFullAdapter aAdapter, ActionItem actionItem, ListItem listItem) {
		adapter = aAdapter;
		action = actionItem;
		item = listItem;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(adapter.activity, action, null);
		if (action.code == 402 || (action.kind == 1 && action.actionType == 4)) {
			// action code 402, or kind 1 with type 4: remove the item from the list
			CListFullView.getListItems(adapter.listView).remove(item);
			// A new adapter is set here rather than notifying the old one. The new adapter fetches
			// the view's list again, which no longer holds the item.
			CListFullView.getListView(adapter.listView).setAdapter(new CListFullAdapter(adapter.listView, adapter.activity));
		}
	}
}
