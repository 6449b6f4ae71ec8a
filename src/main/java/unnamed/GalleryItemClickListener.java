/*
 * Handles a click on a gallery image. It points the gallery's request at the clicked entry's link,
 * resets to page 1 and marks the list for clearing. It then starts the gallery's load task on a
 * new thread behind a fresh spinner dialog that can be cancelled.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListGalleryView;

final class GalleryItemClickListener
  implements View.OnClickListener
{
  private PageEntry item;
  private GalleryImageAdapter adapter;

  GalleryItemClickListener(GalleryImageAdapter adapter,PageEntry item)
  {
	this.adapter=adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    // All gallery state is set before the thread starts, so the load sees the new link and page.
    CListGalleryView.setPageIndex(adapter.gallery, 1);
    CListGalleryView.getRequest(adapter.gallery).linkId = item.linkId;
    CListGalleryView.setClearList(adapter.gallery, true);
    // A new dialog is created on each click and replaces the one the gallery held.
    CListGalleryView.setProgressDialog(adapter.gallery, new ProgressDialog(view.getContext()));
    CListGalleryView.getProgressDialog(adapter.gallery).setProgressStyle(ProgressDialog.STYLE_SPINNER);
    CListGalleryView.getProgressDialog(adapter.gallery).setMessage(view.getContext().getString(R.string.wait_info));
    CListGalleryView.getProgressDialog(adapter.gallery).setCancelable(true);
    CListGalleryView.getProgressDialog(adapter.gallery).setCanceledOnTouchOutside(true);
    CListGalleryView.getProgressDialog(adapter.gallery).show();
    new Thread(CListGalleryView.getLoadTask(adapter.gallery)).start();
  }
}
