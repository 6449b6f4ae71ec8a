/*
 * Click handler that returns to the main activity; CLEAR_TOP removes the screens above an existing
 * instance, and SINGLE_TOP reuses that instance instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  OpenMainClickListener(ImageViewerAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
