/*
 * List row that inflates a layout holding a check box into itself and exposes that check box, so
 * callers can set or read its state.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.ActionView;

public final class CheckableItemView extends LinearLayout {

    public CheckBox checkBox;

    public CheckableItemView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.listitemview, this);
        this.checkBox = (CheckBox) findViewById(R.id.listitem_checkBox);
    }
}
