/*
 * Inflates a layout and exposes the MyGridView found in it through the public grid field. Nothing
 * else is set up here.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2080341.component.ModulePageLayout;
import cn.ralrotra.client2080341.component.MyGridView;

public final class ModuleGridView extends LinearLayout {
    public MyGridView grid;

    public ModuleGridView(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        inflate(context, 2130903092, this);
        this.grid = (MyGridView) findViewById(2131296489);
    }
}
