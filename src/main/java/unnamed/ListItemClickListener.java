/*
 * Handles taps on the home group list; events from the item grid and indexes past the group count
 * are ignored. A group with several items runs its first item together with a wrapper carrying the
 * whole group. A single-item group runs that item alone, and an empty group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2080341.main;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    private main activity;

    public ListItemClickListener(main mainActivity) {
        this.activity = mainActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int index, long id) {

        if ((adapterView != main.getItemGrid(this.activity)) && (main.getHomeData(this.activity).groups.size() > index)) {

            if (((ListGroup) main.getHomeData(this.activity).groups.get(index)).items.size() > 1) {
                InnerItem innerItem = new InnerItem(true, (ListGroup) main.getHomeData(this.activity).groups.get(index), null);
                ActionDispatcher.runAction(this.activity, (ActionItem) ((ListGroup) main.getHomeData(this.activity).groups.get(index)).items.get(0), innerItem);
            } else if (((ListGroup) main.getHomeData(this.activity).groups.get(index)).items.size() == 1) {
                ActionDispatcher.runAction(this.activity, (ActionItem) ((ListGroup) main.getHomeData(this.activity).groups.get(index)).items.get(0), null);
            }
        }
    }
}
