/*
 * Click handler for one module entry that runs one of its actions through ActionDispatcher on the
 * page's activity. It picks the first action flagged isDefault, or the first action when none is
 * flagged. The entry itself is passed along as an InnerItem only when it has more than one action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.component.ModulePageLayout;

public final class ModuleActionClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleEntry info = null;

    public ModuleActionClickListener(ModulePageLayout modulePageLayout, ModuleEntry moduleEntry) {
        this.layout = modulePageLayout;
        this.info = moduleEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null or empty action list makes the click do nothing.
        if (this.info.actions == null || this.info.actions.size() <= 0) {
            return;
        }
        // Prefer the action marked as default, else the first one
        ActionItem actionItem = (ActionItem) this.info.actions.get(0);
        int i = 0;
        while (true) {
            if (i >= this.info.actions.size()) {
                break;
            } else if (((ActionItem) this.info.actions.get(i)).isDefault) {
                actionItem = (ActionItem) this.info.actions.get(i);
                break;
            } else {
                i++;
            }
        }
        // For example, actions [A, B(default)] run B with an InnerItem wrapping the entry. A lone
        // action runs with null, and is skipped if that single element is null.
        if (this.info.actions.size() > 1) {
            ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, new InnerItem(true, null, this.info));
        } else if (this.info.actions.size() != 1 || actionItem == null) {
        } else {
            ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
        }
    }
}
