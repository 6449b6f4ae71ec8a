/*
 * Editor action listener that never handles the event: it returns false, so the text view falls
 * back to its default action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2080341.view.ActionView;

public final class SilentEditorActionListener implements TextView.OnEditorActionListener {

    public SilentEditorActionListener(ActionView actionView) { }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return false;
    }

}
