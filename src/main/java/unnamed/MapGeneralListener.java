/*
 * Receives network and permission state callbacks from the map SDK, logs each one, and shows a
 * long toast built from a string resource.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2080341.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
  implements MKGeneralListener
{
  public final void onGetNetworkState(int state)
  {
    // Each network state callback is logged and toasted, whatever its value.
    Logger.debug("MyGeneralListener", "onGetNetworkState error is " + state);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165365), Toast.LENGTH_LONG).show();
  }

  public final void onGetPermissionState(int state)
  {
    Logger.debug("MyGeneralListener", "onGetPermissionState error is " + state);
    // Only state 0 shows the toast and clears the application's mapKeyValid flag; any other
    // permission state is only logged.
    if (state == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165365), Toast.LENGTH_LONG).show();
      MyApplication.instance.mapKeyValid = false;
    }
  }
}
