package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.ActionView;

/**
 * Limits the compose text to 140 characters and shows the current length next to the words-left
 * label.
 */
public final class MaxLengthTextWatcher implements android.text.TextWatcher {

    private ActionView actionView;
    private ComposeRowView inputView;

    public MaxLengthTextWatcher(ActionView paramMainPanel, ComposeRowView paramInput) {
        this.actionView = paramMainPanel;
        this.inputView = paramInput;
    }

    public final void onTextChanged(CharSequence arg1, int arg2, int arg3, int arg4) {

        this.inputView.counterText.setText(inputView.editText.getText().length() + actionView.getResources().getString(R.string.words_left));

        // Past 140, the text is cut to its first 140 characters and the counter turns red (-65536
        // is opaque red).
        if (inputView.editText.getText().length() > 140) {
            inputView.editText.setText(inputView.editText.getText().subSequence(0, 140));
            inputView.editText.setSelection(140);
            inputView.counterText.setTextColor(-65536);
        } else {
            inputView.counterText.setTextColor(actionView.getResources().getColor(R.color.text_tip));
        }
    }

    public final void beforeTextChanged(CharSequence arg1, int arg2, int arg3, int arg4) {

    }

    public final void afterTextChanged(Editable arg1) {

        if (inputView.editText.getText().length() > 140) {
            this.inputView.editText.getText().subSequence(0, 140);
        }
    }

}
