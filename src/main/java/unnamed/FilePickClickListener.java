/*
 * Opens the file list screen with isExtends set to true. It is started for a result on the action
 * view's activity, so the chosen file returns under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.FileListActivity;
import cn.ralrotra.client2080341.view.ActionView;

public final class FilePickClickListener implements View.OnClickListener {

    private ActionView actionView;

    public FilePickClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(this.actionView).startActivityForResult(intent, 3);
    }
}
