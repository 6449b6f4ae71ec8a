/*
 * Caches a share row's icon and label views so ShareAdapter can rebind a recycled row; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.ShareActivity;

public final class ShareViewHolder
{
  ImageView icon;
  TextView label;

  ShareViewHolder(ShareActivity shareActivity)
  {
  }
}
