/*
 * Row view that inflates its layout into itself and keeps references to the left and right panels,
 * the icon and the action button, so callers can fill them in directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.ActionView;

public final class ActionRowView extends LinearLayout {

    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView iconView;
    public Button actionButton;

    public ActionRowView(final ActionView actionView, Context context) {
        super(context);
        // Inflation must come before the lookups, since findViewById only searches the children
        // attached here.
        inflate(context, R.layout.s_r_s_f, this);
        this.leftPanel = ((RelativeLayout) findViewById(R.id.s_r_left_panel));
        this.rightPanel = ((RelativeLayout) findViewById(R.id.s_r_right_panel));
        this.iconView = ((ImageView) findViewById(R.id.s_r_icon));
        this.actionButton = ((Button) findViewById(R.id.s_r_btn));
    }

}
