package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and title views of one home item cell or module entry cell.
 */
final class ItemViewHolder {

    ImageView image;
    TextView title;

    ItemViewHolder(ItemAdapter adapter) {
    }

    ItemViewHolder(ModuleItemAdapter adapter, byte unused) {
    }
}
