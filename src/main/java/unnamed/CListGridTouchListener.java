package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2080341.view.CListGridView;

// Touch listener of the grid that never consumes the event
public final class CListGridTouchListener implements View.OnTouchListener {
	public CListGridTouchListener(CListGridView aListView) {
		
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the view's normal click and scroll handling proceed.
		return false;
	}
}
