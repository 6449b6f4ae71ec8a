/*
 * Pairs a page's activity with its menu bar. bind wires a home button and a menu button to
 * listeners that each receive this context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.view.BaseMenuBar;

// The page the bar belongs to
public final class PageContext {
	public BaseActivity activity;
	public BaseMenuBar menuBar;

	public PageContext(BaseActivity baseActivity, BaseMenuBar bar) {
		activity = baseActivity;
		menuBar = bar;
	}

	public final void bind(View homeButton, View menuButton) {
		homeButton.setOnClickListener(new HomeNavigationListener(this));
		menuButton.setOnClickListener(new MenuBarClickListener2(this));
	}
}
