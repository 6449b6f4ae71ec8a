/*
 * Binder for CheckNewService; the constructor ignores the service passed in.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2080341.CheckNewService;

public final class CheckNewBinder extends Binder
{
  public CheckNewBinder(CheckNewService service)
  {
  }
}
