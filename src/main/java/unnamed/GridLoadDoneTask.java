/*
 * Runnable posted to the grid's handler when a fetched page reports failure. It passes the failed
 * result to the grid, which shows it against the grid's activity.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class GridLoadDoneTask
  implements Runnable
{
  private ActionCallback result;
  private String text;
  private GridLoadTask owner;

  /**
   * The text argument is the failed result's message, as GridLoadTask passes it.
   */
  GridLoadDoneTask(GridLoadTask task, ActionCallback result,String text)
  {
    owner = task;
    this.result = result;
    this.text = text;
    
  }

  @Override
  public final void run()
  {
	  owner.grid.showResult(CListGridView.getActivity(owner.grid),result);
	  ArrayList<Map<String, String>> rows = new ArrayList<Map<String, String>>();
      Map<String, String> map = new HashMap<String, String>();
      map.put("text",text);
      rows.add(map);
  }
}
