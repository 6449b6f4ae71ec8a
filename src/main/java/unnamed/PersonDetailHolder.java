/*
 * Holds the views of one row as plain fields. The constructor ignores both arguments and assigns
 * nothing, so every view starts null until something sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// The looked-up views of one person page row
final class PersonDetailHolder {
    ImageView avatarView;
    TextView nameView;
    TextView contentView;
    ImageView imageView;
    RelativeLayout imageLayout;
    TextView titleView;
    TextView summaryView;
    ImageView thumbView;
    TextView textView;
    TextView timeView;
    TextView countView;

    PersonDetailHolder(PersonDetailAdapter adapter, byte unused) {
    }
}
