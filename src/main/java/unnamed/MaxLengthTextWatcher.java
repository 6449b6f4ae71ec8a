/*
 * Keeps a compose field to at most 140 characters and shows its current length in the counter. The
 * counter turns red when input was cut and goes back to the tip colour otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.ActionView;

public final class MaxLengthTextWatcher implements android.text.TextWatcher {

    private ActionView actionView;
    private ComposeRowView inputView;

    public MaxLengthTextWatcher(ActionView actionView, ComposeRowView inputView) {
        this.actionView = actionView;
        this.inputView = inputView;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Shows the current length followed by the words_left string, for example 12 plus that
        // text.
        this.inputView.counterText.setText(inputView.editText.getText().length() + actionView.getResources().getString(R.string.words_left));

        // Past 140, the text is cut to its first 140 characters and the counter turns red.
        if (inputView.editText.getText().length() > 140) {
            // Example with 141 characters: setText re-enters this method with 140, which writes
            // 140 and the tip colour. The outer call then moves the cursor to the end and turns
            // the counter red.
            inputView.editText.setText(inputView.editText.getText().subSequence(0, 140));
            inputView.editText.setSelection(140);
            inputView.counterText.setTextColor(Color.RED);
        } else {
            inputView.counterText.setTextColor(actionView.getResources().getColor(R.color.text_tip));
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public final void afterTextChanged(Editable s) {

        if (inputView.editText.getText().length() > 140) {
            this.inputView.editText.getText().subSequence(0, 140);
        }
    }

}
