/*
 * Data for one share option: an icon resource, a label and a numeric share type that ShareTask
 * sends to the server.
 */
package unnamed;

import cn.ralrotra.client2080341.ShareActivity;

public final class ShareItem
{
  Integer iconRes;
  String label;
  int shareType;

  public ShareItem(ShareActivity shareActivity, Integer iconRes, String label, int shareType)
  {
    this.iconRes = iconRes;
    this.label = label;
    this.shareType = shareType;
  }
}
