/*
 * Compose row inflated into itself, exposing the avatar, send button, text field and character
 * counter for the action view to wire up. MaxLengthTextWatcher writes the field's length into this
 * counter and colours it.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.ActionView;

public final class ComposeRowView extends LinearLayout {

    public ImageView avatar;
    public Button sendButton;
    public EditText editText;
    public TextView counterText;

    public ComposeRowView(ActionView actionView, Context context) {
        super(context);

        inflate(context, R.layout.comp_row, this);
        this.avatar = ((ImageView) findViewById(R.id.comp_row_avatar));
        this.sendButton = ((Button) findViewById(R.id.comp_row_send_button));
        this.editText = ((EditText) findViewById(R.id.comp_row_edittext));
        this.counterText = ((TextView) findViewById(R.id.edit_bar_counter));
    }

}
