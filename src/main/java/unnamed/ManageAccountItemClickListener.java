/*
 * Item click handler for the four-row account list built by ManageAccountView; the tapped row's
 * position picks which activity to start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2080341.ChangePasswordActivity;
import cn.ralrotra.client2080341.ChangeUsernameActivity;
import cn.ralrotra.client2080341.LoginActivity;
import cn.ralrotra.client2080341.ManageAccountActivity;
import cn.ralrotra.client2080341.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountView parent;

  /**
   * The activity argument is not stored; the activity is reached later through the parent view's
   * field.
   */
  ManageAccountItemClickListener(ManageAccountView parent, ManageAccountActivity accountActivity)
  {
    this.parent = parent;
  }

  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    Intent intent = new Intent();

    // Positions 0 to 3 match the order of the options array in ManageAccountView, so reordering
    // that array needs a matching change here.
    switch (position)
    {
    case 0:
      intent.setClass(this.parent.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      intent.setClass(this.parent.activity, ChangePasswordActivity.class);
      break;
    case 2:
      intent.setClass(this.parent.activity, LoginActivity.class);
      break;
    case 3:
      intent.setClass(this.parent.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }

    // Every screen started from this list receives isExtends set to true.
    intent.putExtra("isExtends", true);
    this.parent.activity.startActivity(intent);
  }
}
