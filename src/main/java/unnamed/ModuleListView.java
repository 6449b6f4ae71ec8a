/*
 * Inflates a layout and exposes the MyListView found in it through the public list field. Nothing
 * else is configured here.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2080341.component.ModulePageLayout;
import cn.ralrotra.client2080341.component.MyListView;

public final class ModuleListView extends LinearLayout {
    public MyListView list;

    public ModuleListView(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        inflate(context, 2130903094, this);
        this.list = (MyListView) findViewById(2131296491);
    }
}
