/*
 * Click handler that MapCardLoader attaches to the dial button; it opens the phone dialer with the
 * current card's number filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2080341.MapCardActivity;

final class DialPhoneClickListener
  implements View.OnClickListener
{
  private MapCardLoader parent;

  DialPhoneClickListener(MapCardLoader parent)
  {
    this.parent = parent;
  }

  public final void onClick(View view)
  {
    // The card is read at click time, so the number is whatever the activity's card holds when the
    // button is tapped.
    Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.parent.activity).phone);
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
    // call.
    Intent intent = new Intent("android.intent.action.DIAL", uri);
    this.parent.activity.startActivity(intent);
  }
}
