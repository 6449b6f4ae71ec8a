/*
 * Click handler that toggles the menu bar between shown and hidden through the bar's own toggle
 * method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onClick(View v) {
        this.menuBar.toggle();
    }

}
