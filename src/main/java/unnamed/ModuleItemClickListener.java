/*
 * Item click handler for a list of module entries. The clicked position selects an entry, and one
 * of that entry's actions is run through ActionDispatcher on the page's activity. The first action
 * flagged isDefault wins, otherwise the first action does. Entries with several actions pass
 * themselves as an InnerItem, and entries with one action pass null.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2080341.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    private ModulePageLayout layout;
    private ArrayList items = null;

    public ModuleItemClickListener(ModulePageLayout modulePageLayout, ArrayList arrayList) {
        this.layout = modulePageLayout;
        this.items = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position is used directly as an index into items, so this list must line up with the one
        // the view displays. Entries with a null or empty action list are ignored.
        if (((ModuleEntry) this.items.get(position)).actions == null || ((ModuleEntry) this.items.get(position)).actions.size() <= 0) {
            return;
        }
        ModuleEntry moduleEntry = (ModuleEntry) this.items.get(position);
        // Prefer the action marked as default, else the first one
        ActionItem actionItem = (ActionItem) moduleEntry.actions.get(0);
        int i = 0;
        while (true) {
            if (i >= moduleEntry.actions.size()) {
                break;
            } else if (((ActionItem) moduleEntry.actions.get(i)).isDefault) {
                actionItem = (ActionItem) moduleEntry.actions.get(i);
                break;
            } else {
                i++;
            }
        }
        // For example, actions [A, B, C] with none flagged run A with an InnerItem wrapping the
        // entry. A single action runs with null, and a single null action runs nothing.
        if (moduleEntry.actions.size() > 1) {
            ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, new InnerItem(true, null, moduleEntry));
        } else if (moduleEntry.actions.size() != 1 || actionItem == null) {
        } else {
            ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
        }
    }
}
