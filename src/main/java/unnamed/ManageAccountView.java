/*
 * Builds the account management screen. It inflates the option list layout, fills its ListView
 * with four localized entries and attaches ManageAccountItemClickListener to handle taps. The
 * ListView is written into the activity's listView field, so the activity can reach it after
 * construction. The activity header is set to the account management title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2080341.ManageAccountActivity;
import cn.ralrotra.client2080341.R;

public final class ManageAccountView extends RelativeLayout
{
  /**
   * Read by ManageAccountItemClickListener to start the screen chosen from the list.
   */
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity accountActivity, Context context)
  {
    super(context);
    this.activity = accountActivity;
    inflate(context, R.layout.option_list, this);
    accountActivity.listView = (ListView)findViewById(R.id.option_list);
    accountActivity.listView.setDividerHeight(1);
    // Each string's index is the position the click listener switches on; for example, a tap on
    // the third row (index 2) starts LoginActivity.
    String[] options = new String[4];
    options[0] = accountActivity.getString(R.string.account_username);
    options[1] = accountActivity.getString(R.string.common_add);
    options[2] = accountActivity.getString(R.string.account_relogin);
    options[3] = accountActivity.getString(R.string.account_userinfo);
    ArrayAdapter optionsAdapter = new ArrayAdapter(accountActivity, android.R.layout.simple_list_item_1, options);
    accountActivity.listView.setAdapter(optionsAdapter);
    ManageAccountItemClickListener itemClickListener = new ManageAccountItemClickListener(this, accountActivity);
    accountActivity.listView.setOnItemClickListener(itemClickListener);
    String title = getResources().getString(R.string.activity_title_manage_account);
    accountActivity.setHeader(title, null);
  }
}
