/*
 * Editor action listener that handles nothing: returning false lets the text view apply its
 * default behaviour for every editor action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2080341.view.ActionView;

public final class IgnoreEditorActionListener implements TextView.OnEditorActionListener {

    public IgnoreEditorActionListener(ActionView actionView) {
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

}
