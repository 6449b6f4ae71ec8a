/*
 * Inflates the shared option list layout, stores its ListView in the activity's listView field
 * with a 1-pixel divider, and then has the activity fill the list through initList.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2080341.OptionListActivity;
import cn.ralrotra.client2080341.R;

public final class OptionListView extends RelativeLayout
{
  public OptionListView(OptionListActivity optionListActivity, Context context)
  {
    super(context);
    inflate(context, R.layout.option_list, this);
    optionListActivity.listView = (ListView)findViewById(R.id.option_list);
    optionListActivity.listView.setDividerHeight(1);

    // Runs after listView is assigned, so that field is already set on the activity when initList
    // is called.
    OptionListActivity.initList(optionListActivity);
  }
}
