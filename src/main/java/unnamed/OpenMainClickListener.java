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
    intent.setFlags(67108864);
    intent.addFlags(536870912);
    this.adapter.context.startActivity(intent);
  }
}
