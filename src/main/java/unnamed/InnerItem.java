package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The group of actions an action was started from (a home group or a module entry); the page shows them as tabs.
 */
public class InnerItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean showTabs;
    public ListGroup group;
    public ModuleEntry entry;

    public InnerItem(boolean showTabs, ListGroup group, ModuleEntry entry) {
        this.showTabs = showTabs;
        this.group = group;
        this.entry = entry;
    }

    public ArrayList getActions() {
        if (group != null)
            return group.items;
        if (entry != null && entry.actions != null)
            return entry.actions;
        return new ArrayList();
    }
}
