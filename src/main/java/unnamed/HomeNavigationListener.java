/*
 * Collapses the menu bar, then brings up the main activity. CLEAR_TOP together with SINGLE_TOP
 * removes the activities above an existing main instance and reuses that instance instead of
 * creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.main;

final class HomeNavigationListener implements View.OnClickListener {
	private PageContext holder;
	
	HomeNavigationListener(PageContext pageHolder) {
		holder = pageHolder;
	}

	@Override
	public final void onClick(View v) {
		holder.menuBar.collapse();
		
		Intent homeIntent = new Intent(holder.activity, main.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		holder.activity.startActivity(homeIntent);
	}
}
