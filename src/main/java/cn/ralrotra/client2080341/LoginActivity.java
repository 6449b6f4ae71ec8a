package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

public class LoginActivity extends BaseActivity
{
  private Handler handler = new Handler();

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(new LoginFormView(this, this));
  }

  public static Handler getHandler(LoginActivity activity)
  {
    return activity.handler;
  }
}
