/*
 * Handles a tap on a gallery menu row. It records the row's action item as the gallery's selected
 * action, then asks the gallery to run its selected action, which at that moment is this item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListGalleryView;

final class GalleryMenuClickListener
  implements View.OnClickListener
{
  private ActionItem item;
  private GalleryMenuAdapter adapter;

  GalleryMenuClickListener(GalleryMenuAdapter adapter,ActionItem item)
  {
    this.adapter=adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGalleryView.setSelectedAction(adapter.gallery, item);
    CListGalleryView.runSelectedAction(adapter.gallery);
  }
}
