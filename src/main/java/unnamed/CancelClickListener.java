package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the HTML mode download confirm: closes the dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener
{
  private HtmlDownloadListener listener;

  CancelClickListener(HtmlDownloadListener listener)
  {
    this.listener = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
