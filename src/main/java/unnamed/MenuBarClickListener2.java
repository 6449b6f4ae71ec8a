/*
 * Toggles the menu bar's menu on click and does nothing when the bar has no menu.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.BaseMenuBar;

final class MenuBarClickListener2 implements View.OnClickListener {
	private PageContext holder;
	
	MenuBarClickListener2(PageContext pageHolder) {
		holder = pageHolder;
	}

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getMenu(holder.menuBar) != null) {
			BaseMenuBar.getMenu(holder.menuBar).toggle();
		}
	}
}
