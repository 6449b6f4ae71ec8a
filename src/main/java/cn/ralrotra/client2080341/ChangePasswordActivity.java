/*
 * Shows a ChangePasswordView in BaseActivity's content frame. getHandler exposes a Handler created
 * with the activity.
 */
package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity
{
  private Handler handler = new Handler();

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(new ChangePasswordView(this, this));
  }

  public static Handler getHandler(ChangePasswordActivity activity)
  {
    return activity.handler;
  }
}
