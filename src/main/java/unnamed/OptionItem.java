/*
 * Plain holder that pairs a display name with an integer value; the constructor ignores its
 * activity argument.
 */
package unnamed;

import cn.ralrotra.client2080341.OptionListActivity;

public final class OptionItem
{
  String name = "";
  int value = 0;

  public OptionItem(OptionListActivity optionListActivity, String name, int value)
  {
    this.name = name;
    this.value = value;
  }
}
