package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Runs the action of a home item, or the first action of a content list row.
 */
final class ItemClickListener implements View.OnClickListener {

    private Activity activity;
    private ActionItem action;

    ItemClickListener(ItemAdapter adapter, ActionItem item) {
        this.activity = adapter.activity;
        this.action = item;
    }

    ItemClickListener(CListFullAdapter adapter, ListItem item) {
        this.activity = adapter.activity;
        // a row without actions does nothing on tap
        if (item.actions != null && item.actions.size() > 0) {
            this.action = item.actions.get(0);
        }
    }

    public final void onClick(View view) {
        if (this.action != null) {
            ActionDispatcher.runAction(this.activity, this.action, null);
        }
    }
}
