package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListView;
import unnamed.OptionMenuAdapter;

public class OptionListActivity extends BaseActivity
{
  public ListView listView;
  public View menuPanel;
  public Handler handler = new Handler();

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setHeader(getString(R.string.func), null);
    setContentView(new OptionListView(this, this));
  }

  // The menu entries; the value of each picks its action in OptionMenuAdapter.
  public static void initList(OptionListActivity activity)
  {
    ArrayList items = new ArrayList();
    if (!activity.getIntent().getBooleanExtra("HideAccount", false))
      items.add(new OptionItem(activity, activity.getString(R.string.option_account), 1));
    items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
    items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
    items.add(new OptionItem(activity, activity.getString(R.string.option_share), 4));
    items.add(new OptionItem(activity, activity.getString(R.string.option_about), 5));
    items.add(new OptionItem(activity, activity.getString(R.string.option_exit), 6));
    activity.menuPanel = activity.listView;
    activity.listView.setAdapter(new OptionMenuAdapter(activity, activity, items));
  }
}
