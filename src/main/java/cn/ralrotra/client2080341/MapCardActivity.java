package cn.ralrotra.client2080341;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ListItem;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * The card of one map place: logo, name, address, info and phone; the phone row dials.
 * Started by CListMapOverlay with extra "MapCard" (ListItem.Detail) and "Title" (the item's title).
 */
public class MapCardActivity extends BaseActivity
{
    private ListItem.Detail card;
    private String urlParam = "";
    private boolean withAuth = false;
    private Handler handler = new Handler();
    private ImageView logoView;
    private TextView nameView;
    private TextView addressView;
    private TextView infoView;
    private TextView phoneView;
    private RelativeLayout dialButton;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        card = (ListItem.Detail)getIntent().getSerializableExtra("MapCard");
        if(card == null)
            card = new ListItem.Detail();
        String title = getIntent().getStringExtra("Title");
        if((card.name == null || card.name.equals("")) && title != null)
            card.name = title;
        setContentView(new MapCardView(this, this));
    }

    public static ListItem.Detail getCard(MapCardActivity activity)
    {
        return activity.card;
    }

    public static String getUrlParam(MapCardActivity activity)
    {
        return activity.urlParam;
    }

    public static boolean isWithAuth(MapCardActivity activity)
    {
        return activity.withAuth;
    }

    public static void loadCard(MapCardActivity activity)
    {
        activity.handler.post(new MapCardLoader(activity));
    }

    public static ImageView getLogoView(MapCardActivity activity)
    {
        return activity.logoView;
    }

    public static void setLogoView(MapCardActivity activity, ImageView view)
    {
        activity.logoView = view;
    }

    public static TextView getNameView(MapCardActivity activity)
    {
        return activity.nameView;
    }

    public static void setNameView(MapCardActivity activity, TextView view)
    {
        activity.nameView = view;
    }

    public static TextView getAddressView(MapCardActivity activity)
    {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view)
    {
        activity.addressView = view;
    }

    public static TextView getInfoView(MapCardActivity activity)
    {
        return activity.infoView;
    }

    public static void setInfoView(MapCardActivity activity, TextView view)
    {
        activity.infoView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity)
    {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view)
    {
        activity.phoneView = view;
    }

    public static RelativeLayout getDialButton(MapCardActivity activity)
    {
        return activity.dialButton;
    }

    public static void setDialButton(MapCardActivity activity, RelativeLayout view)
    {
        activity.dialButton = view;
    }
}
