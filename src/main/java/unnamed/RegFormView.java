/*
 * Builds the registration form. It inflates the layout, finds the username, password, phone and
 * email fields and the submit button, and attaches a RegSubmitListener that holds those fields. It
 * also sets the activity header to the registration title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.RegActivity;

public final class RegFormView extends RelativeLayout
{
  /**
   * Read by RegSubmitListener and RegRequestTask to reach the activity for results, preferences
   * and messages.
   */
  final RegActivity activity;

  public RegFormView(RegActivity regActivity, Context context)
  {
    super(context);
    this.activity = regActivity;
    inflate(context, R.layout.reg_form, this);
    EditText usernameText = (EditText)findViewById(R.id.reg_username);
    EditText passwordText = (EditText)findViewById(R.id.reg_password);
    EditText phoneText = (EditText)findViewById(R.id.reg_phone);
    EditText emailText = (EditText)findViewById(R.id.reg_email);
    TextView submitButton = (TextView)findViewById(R.id.reg_button);
    RegSubmitListener submitListener = new RegSubmitListener(this, regActivity, usernameText, passwordText, phoneText, emailText);
    submitButton.setOnClickListener(submitListener);
    String title = getResources().getString(R.string.activity_title_reg);
    regActivity.setHeader(title, null);
  }
}
