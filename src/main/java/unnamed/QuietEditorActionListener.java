/*
 * Editor action listener that consumes no actions: returning false each time leaves every IME
 * action to the text view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2080341.view.ActionView;

public final class QuietEditorActionListener implements TextView.OnEditorActionListener {
    public QuietEditorActionListener(ActionView actionView) {
    }

    public final boolean onEditorAction(TextView textView, int actionId,
                                        KeyEvent event) {

        return false;
    }
}
