/*
 * Highlights the selected grid cell and restores the previously selected one, remembering a single
 * view and the color to put back on it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListGridView;

// Selected item behavior of the grid
public final class CListGridSelectionListener implements AdapterView.OnItemSelectedListener {
	private CListGridView listView;
	private int defaultColor;
	private View selectedView;
	
	public CListGridSelectionListener(CListGridView aListView) {
		listView = aListView;
		defaultColor = 0;
		selectedView = null;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		try {
			// The previous view gets the odd interlace color back, not its own earlier color.
			// defaultColor is 0, which is transparent, only before the first selection.
			if (selectedView != null) {
				selectedView.setBackgroundColor(defaultColor);
			}
			defaultColor = listView.getResources().getColor(R.color.item_interlace_odd);
			selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(R.color.item_selected));
		} catch (Exception e) {}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		if (selectedView != null) {
			selectedView.setBackgroundColor(defaultColor);
		}
	}
}
