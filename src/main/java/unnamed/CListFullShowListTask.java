/*
 * UI-thread step for a load whose result reports failure. It hands the result to the view's
 * showResult, then replaces the list's adapter with a one-row MapListAdapter showing the result's
 * message.
 */
package unnamed;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class CListFullShowListTask implements Runnable {
	private CListFullLoadTask owner;
	private ActionCallback result;
	private String text;
	
	CListFullShowListTask(CListFullLoadTask parent, ActionCallback loadResult, String messageText) {
		owner = parent;
		result = loadResult;
		text = messageText;
	}
	
	@Override
	public final void run() {
		owner.listView.showResult(result);
		
		// The single map binds the key "text" to R.id.text_message. Once this adapter is set, rows
		// loaded earlier are no longer shown.
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("text", text);
		mList.add(map);
		MapListAdapter adapter = new MapListAdapter(CListFullView.getActivity(owner.listView), mList, R.layout.component_clist_footer_message_view, new String[] { "text" }, new int[] { R.id.text_message });
		CListFullView.getListView(owner.listView).setAdapter(adapter);
	}
}
