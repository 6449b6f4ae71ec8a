/*
 * Click handler for the footer of a full list view. It marks loading as not complete, swaps the
 * search field and submit button for a progress bar, prepares the load, and then runs the list's
 * load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

public final class FullViewClickListener implements View.OnClickListener {

    private CListFullAdapter owner;

    public FullViewClickListener(CListFullAdapter adapter) {
        this.owner = adapter;
    }

    public final void onClick(View view) {
        CListFullView.setLoadComplete(this.owner.listView, false);
        view.findViewById(R.id.find_submit).setVisibility(View.GONE);
        view.findViewById(R.id.find_edittext).setVisibility(View.GONE);
        view.findViewById(R.id.find_progressBar).setVisibility(View.VISIBLE);
        CListFullView.prepareLoad(this.owner.listView);
        new Thread(CListFullView.getLoadTask(this.owner.listView)).start();
    }
}
