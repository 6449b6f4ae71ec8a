/*
 * Routes a tap in a chooser dialog to an action. The index of the tapped entry picks an
 * ActionItem, which ActionDispatcher runs with the InnerItem. Any index outside the action list
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The action chooser: an entry runs its action; the last entry (cancel) closes the chooser.
 */
final class ActionChooserListener implements DialogInterface.OnClickListener {

    private CharSequence[] titles;
    private Activity activity;
    private ArrayList<ActionItem> actionItems;
    private InnerItem innerItem;

    ActionChooserListener(CharSequence[] titles, Activity activity, ArrayList<ActionItem> actionItems, InnerItem innerItem) {
        this.titles = titles;
        this.activity = activity;
        this.actionItems = actionItems;
        this.innerItem = innerItem;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // For example, with 3 actions and a 4-entry title list, taps 0 to 2 run actions and tap 3,
        // the cancel entry, dismisses.
        if (which >= 0 && which < this.actionItems.size()) {
            ActionDispatcher.runAction(this.activity, this.actionItems.get(which), this.innerItem);
        } else {
            dialog.dismiss();
        }
    }
}
