package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import unnamed.RegFormView;

public class RegActivity extends BaseActivity
{
  private Handler handler = new Handler();

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(new RegFormView(this, this));
  }

  public static void showMessage(final RegActivity activity, final String message)
  {
    activity.handler.post(new Runnable()
    {
      public void run()
      {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
      }
    });
  }
}
