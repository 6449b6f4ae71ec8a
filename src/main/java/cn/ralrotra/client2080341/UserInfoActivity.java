/*
 * Sets a LoginInfoView, given this activity twice, as the whole content of a BaseActivity screen.
 */
package cn.ralrotra.client2080341;

import android.os.Bundle;

import unnamed.LoginInfoView;

public class UserInfoActivity extends BaseActivity
{

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(new LoginInfoView(this, this));
  }
}
