/*
 * Holds the references to one option row's text view and image view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder
{
  TextView textView;
  ImageView imageView;

  OptionViewHolder(OptionMenuAdapter adapter)
  {
  }
}
