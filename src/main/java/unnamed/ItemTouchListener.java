package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2080341.R;

// Press highlight of a special row (always drawn in the odd colour)
final class ItemTouchListener implements View.OnTouchListener {
	private CListFullAdapter adapter;

	ItemTouchListener(CListFullAdapter aAdapter) {
		adapter = aAdapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundColor(v.getResources().getColor(R.color.item_selected));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			v.setBackgroundColor(v.getResources().getColor(R.color.item_interlace_odd));
			break;
		default:
			break;
		}
		// The click itself is left to the row's click listener.
		return false;
	}
}
