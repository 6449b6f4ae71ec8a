/*
 * Shows a ChangeUsernameView in BaseActivity's content frame. getHandler exposes a Handler created
 * with the activity.
 */
package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity
{
  private Handler handler = new Handler();

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(new ChangeUsernameView(this, this));
  }

  public static Handler getHandler(ChangeUsernameActivity activity)
  {
    return activity.handler;
  }
}
