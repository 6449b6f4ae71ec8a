package cn.ralrotra.client2080341;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ShareAdapter;
import unnamed.ShareDialogListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResponse;

/**
 * Lists the share targets for the intent's "ActionItem"; ShareItemClickListener posts the choice.
 */
public class ShareActivity extends BaseActivity
{
  private Handler handler = new Handler();
  private ActionItem actionItem;
  private List<ShareItem> shareItems = new ArrayList<ShareItem>();
  private ShareResponse shareResponse;
  private ProgressDialog progressDialog;
  private boolean sharing = false;

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    if (this.actionItem == null)
      this.actionItem = new ActionItem();
    setHeader(getString(R.string.share_title), null);
    this.shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon_menu0), getString(R.string.share_wx_session), 1));
    this.shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon_menu1), getString(R.string.share_wx_timeline), 2));
    this.shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon_menu2), getString(R.string.share_weibo), 3));
    this.shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon_menu3), getString(R.string.share_email), 4));
    ListView listView = new ListView(this);
    listView.setAdapter(new ShareAdapter(this, this, this.shareItems));
    listView.setOnItemClickListener(new ShareItemClickListener(this));
    setContentView(listView);
  }

  public static boolean isSharing(ShareActivity activity)
  {
    return activity.sharing;
  }

  public static void setSharing(ShareActivity activity, boolean sharing)
  {
    activity.sharing = sharing;
  }

  public static ActionItem getActionItem(ShareActivity activity)
  {
    return activity.actionItem;
  }

  public static String getShareTitle(ShareActivity activity)
  {
    return activity.actionItem.title == null ? "" : activity.actionItem.title;
  }

  public static String getImageUrl(ShareActivity activity)
  {
    return activity.actionItem.shareImageUrl == null ? "" : activity.actionItem.shareImageUrl;
  }

  public static String getDescription(ShareActivity activity)
  {
    return activity.actionItem.description == null ? "" : activity.actionItem.description;
  }

  public static List<ShareItem> getShareItems(ShareActivity activity)
  {
    return activity.shareItems;
  }

  public static ShareResponse getShareResponse(ShareActivity activity)
  {
    return activity.shareResponse;
  }

  public static void setShareResponse(ShareActivity activity, ShareResponse shareResponse)
  {
    activity.shareResponse = shareResponse;
  }

  public static ProgressDialog getProgressDialog(ShareActivity activity)
  {
    return activity.progressDialog;
  }

  public static void setProgressDialog(ShareActivity activity, ProgressDialog progressDialog)
  {
    activity.progressDialog = progressDialog;
  }

  public static Handler getHandler(ShareActivity activity)
  {
    return activity.handler;
  }

  public static void showMessage(ShareActivity activity, Context context, String message)
  {
    if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
      activity.progressDialog.dismiss();
    new AlertDialog.Builder(context).setIcon(2130837615).setTitle(R.string.prompt).setMessage(message)
        .setPositiveButton(R.string.ok, new ShareDialogListener(activity)).show();
  }
}
