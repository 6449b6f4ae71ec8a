/*
 * Opens the options list screen from the adapter's activity, with isExtends set to true and
 * HideAccount copied from the loaded home data. No result is expected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.OptionListActivity;
import cn.ralrotra.client2080341.main;

final class OptionsClickListener implements View.OnClickListener {

    private ItemAdapter adapter;

    OptionsClickListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getHomeData(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
