/*
 * Shows the text from the intent extra "NewContent" in a dialog, with a null extra shown as empty
 * text. Open starts the main activity, and Close or cancelling the dialog only finishes this one.
 * CheckAlarmReceiver's shared counter is reset as the dialog is built.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the new-content notification: shows what is new and opens the app.
 */
public class AlarmAlert extends Activity
{
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // The counter is zeroed as soon as the alert is created, whichever button the user then picks.
    CheckAlarmReceiver.newCount = 0;
    String content = getIntent().getStringExtra("NewContent");
    new AlertDialog.Builder(this).setIcon(2130837615).setTitle(R.string.notify_new_content)
        .setMessage(content == null ? "" : content)
        .setPositiveButton(R.string.alarm_open, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            Intent intent = new Intent(AlarmAlert.this, main.class);
            // With CLEAR_TOP, an existing main activity in the task is reused and any activities
            // above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
          }
        })
        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            finish();
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener()
        {
          public void onCancel(DialogInterface dialog)
          {
            finish();
          }
        })
        .show();
  }
}
