/*
 * Inflates the map card layout and stores each child view on the activity through its static
 * setters. Only after that does it call loadCard. The setters run first so that all the views are
 * present on the activity by the time loadCard runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.MapCardActivity;
import cn.ralrotra.client2080341.R;

public final class MapCardView extends LinearLayout
{
  public MapCardView(MapCardActivity mapCardActivity, Context context)
  {
    super(context);
    inflate(context, R.layout.map_card, this);
    MapCardActivity.setLogoView(mapCardActivity, (ImageView)findViewById(R.id.logo));
    MapCardActivity.setNameView(mapCardActivity, (TextView)findViewById(R.id.name));
    MapCardActivity.setAddressView(mapCardActivity, (TextView)findViewById(R.id.address));
    MapCardActivity.setInfoView(mapCardActivity, (TextView)findViewById(R.id.info));
    MapCardActivity.setPhoneView(mapCardActivity, (TextView)findViewById(R.id.phone));
    MapCardActivity.setDialButton(mapCardActivity, (RelativeLayout)findViewById(R.id.dialphone));
    MapCardActivity.loadCard(mapCardActivity);
  }
}
