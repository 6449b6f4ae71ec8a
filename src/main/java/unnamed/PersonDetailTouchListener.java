/*
 * Paints the row with item_selected on ACTION_DOWN and with one fixed colour resource on ACTION_UP
 * or ACTION_CANCEL; other events change nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Highlights a person page row while it is pressed; the click itself goes on to PersonDetailClickListener
final class PersonDetailTouchListener implements View.OnTouchListener {
    private PersonDetailAdapter adapter;

    PersonDetailTouchListener(PersonDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(view.getResources().getColor(cn.ralrotra.client2080341.R.color.item_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unlike RowTouchListener, the colour put back does not depend on the row's
                // position.
                view.setBackgroundColor(view.getResources().getColor(2131230752));
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
