/*
 * Paints a row with item_selected while pressed. On up, cancel or outside it puts back the
 * interlace colour for its position: odd positions get item_interlace_odd, even ones
 * item_interlace_even.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;

import cn.ralrotra.client2080341.R;

// Press highlight of a regular row, restoring its interlace colour
final class RowTouchListener implements View.OnTouchListener {
	private BaseAdapter adapter;
	private int position;

	RowTouchListener(BaseAdapter adapter, int rowPosition) {
		this.adapter = adapter;
		position = rowPosition;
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
			v.setBackgroundColor(v.getResources().getColor(position % 2 == 1 ? R.color.item_interlace_odd : R.color.item_interlace_even));
			break;
		default:
			break;
		}
		// Returning false lets the row's own click handling run as well.
		return false;
	}
}
