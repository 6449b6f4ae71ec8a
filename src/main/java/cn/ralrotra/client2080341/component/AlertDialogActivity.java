/*
 * Builds its screen from three intent extras and reports the user's choice through setResult
 * before finishing. Either button ends the activity, so the caller's onActivityResult sees exactly
 * one outcome.
 */
package cn.ralrotra.client2080341.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;

import unnamed.ActionItem;

/**
 * Shows an action's outcome (extras "ReturnCode" text, "Status" title) with a button for the action the
 * server offers next ("ActionItem"). That button returns RESULT_OK with the item for the caller to run;
 * "Close" returns RESULT_CANCELED.
 */
public class AlertDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_alert_dialog);
        Intent intent = getIntent();
        String status = intent.getStringExtra("Status");
        // A missing or empty status falls back to the prompt string, so the title is never blank.
        setTitle(status == null || status.equals("") ? getString(R.string.prompt) : status);
        String message = intent.getStringExtra("ReturnCode");
        ((TextView) findViewById(R.id.home_alert_message)).setText(message == null ? "" : message);

        // The item is captured as final so the click listener can put it back into the result
        // intent.
        final ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        Button actionButton = (Button) findViewById(R.id.home_alert_action);
        // With no item there is nothing to offer, so the action button leaves the layout (GONE)
        // and only Close remains.
        if (item == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            // A null or empty item title falls back to the OK string.
            actionButton.setText(item.title == null || item.title.equals("") ? getString(R.string.ok) : item.title);
            actionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra("ActionItem", item));
                    finish();
                }
            });
        }
        findViewById(R.id.home_alert_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No data intent is set, so the caller receives RESULT_CANCELED with null data.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
