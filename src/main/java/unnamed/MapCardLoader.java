/*
 * Runnable that fills the map card screen from the activity's current card. It builds the logo URL
 * with Utils.buildUrl and hands it to the activity's image loader. It then sets the name, address,
 * info and phone texts, attaches the dial listener and uses the card name as the header title.
 * Every view is read back through the activity's getters, so those views must already be stored on
 * the activity.
 */
package unnamed;

import cn.ralrotra.client2080341.MapCardActivity;

public final class MapCardLoader implements Runnable
{
  /**
   * Also read by DialPhoneClickListener to launch the dialer from this activity.
   */
  final MapCardActivity activity;

  public MapCardLoader(MapCardActivity mapCardActivity)
  {
    this.activity = mapCardActivity;
  }

  public final void run()
  {
    String imageUrl = Utils.buildUrl(activity, MapCardActivity.getCard(activity).imagePath, MapCardActivity.getUrlParam(activity), MapCardActivity.isWithAuth(activity));
    activity.imageLoader.loadImage(activity, imageUrl, MapCardActivity.getLogoView(activity), activity.defaultImage, 0, 0, null, 0);
    MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
    MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
    MapCardActivity.getInfoView(activity).setText(MapCardActivity.getCard(activity).info);
    MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
    DialPhoneClickListener dialListener = new DialPhoneClickListener(this);
    MapCardActivity.getDialButton(activity).setOnClickListener(dialListener);
    activity.setHeader(MapCardActivity.getCard(activity).name, null);
  }
}
