package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity
{
  public ListView listView;

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(new ManageAccountView(this, this));
  }
}
