/*
 * Click handler that starts LocalSettingsActivity from the activity that owns the option menu
 * adapter. It keeps no other state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.LocalSettingsActivity;

final class OpenSettingsListener implements View.OnClickListener {
    private OptionMenuAdapter adapter;

    OpenSettingsListener(OptionMenuAdapter optionMenuAdapter) {
        this.adapter = optionMenuAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, LocalSettingsActivity.class));
    }
}
