/*
 * Click handler for an action in a CListGridImgTxtView. It selects the given action on the owner's
 * view, then closes that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListGridImgTxtView;

final class CListGridActionListener implements View.OnClickListener {
	private CListGridItemOwner owner;
	private ActionItem action;
	
	CListGridActionListener(CListGridItemOwner itemOwner, ActionItem actionItem) {
		owner = itemOwner;
		action = actionItem;
	}

	@Override
	public final void onClick(View v) {
		CListGridImgTxtView.selectAction(owner.view, action);
		CListGridImgTxtView.close(owner.view);
	}
}
