/*
 * Routes an ActionItem to whatever carries it out. Items with an authLevel, and page, list and
 * parameter actions, go to asynchronous tasks. Local screens, dialing, links and scanning become
 * intents that start through shared launch code. Types 104 and 105 start a share task. The
 * Activity entry points use launch mode 1, where startActivityForResult returns a result, and show
 * a spinner for type 4, while the Context entry point uses mode 0. postMessage sends results back
 * through the shared handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.ImageViewerActivity;
import cn.ralrotra.client2080341.MyApplication;
import cn.ralrotra.client2080341.PaylistActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher
{
  /**
   * Created when the class first loads and bound to that thread's Looper, so the class must first
   * be touched on a thread that has one, normally the main thread.
   */
  static Handler handler = new Handler();

  /**
   * launchMode 0 calls startActivity and 1 calls startActivityForResult; any other value builds
   * the intent but starts nothing. paramSuffix reaches only the copied item sent as "ActionItem".
   */
  private static void dispatchAction(Context context, ActionItem actionItem, String paramSuffix, int launchMode, InnerItem innerItem)
  {
    // A positive authLevel wins over actionType: DirectActionTask receives the item first,
    // whatever its type.
    if (actionItem.authLevel > 0)
    {
      new DirectActionTask(context, actionItem, null, paramSuffix, launchMode, innerItem, null, null).execute();
      return;
    }
    boolean passActionData;
    Intent intent;
    // Types 1 to 3, 104 and 105 hand off and return; the rest only choose an intent and whether to
    // attach action data, then fall through to the launch block below.
    switch (actionItem.actionType)
    {
    case 1:
      new PageActionTask(context, actionItem, null, paramSuffix, launchMode, innerItem, null, null).execute();
      return;
    case 2:
      new ListActionTask(context, actionItem, null, paramSuffix, launchMode, innerItem, null, null).execute();
      return;
    case 3:
      new ParamActionTask(context, actionItem, null, paramSuffix, 0, launchMode, innerItem, null, null).execute();
      return;
    case 10:
      intent = new Intent(context, BaseActivity.class);
      passActionData = true;
      break;
    case 11:
      intent = new Intent(context, ImageViewerActivity.class);
      passActionData = true;
      break;
    case 14:
    {
      // Launch the installed app's launcher activity, or fall back to the built-in page
      String packageName = actionItem.actionParam.replace("&PackageID=", "");
      Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
      launcherIntent.addCategory("android.intent.category.LAUNCHER");
      Logger.debug("CheckNewService", packageName);
      List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(launcherIntent, 0);
      String activityName = "";
      // The first launcher activity whose package matches wins; if none matches, activityName
      // stays empty and the built-in page is used.
      for (int j = 0; j < activities.size(); j++)
      {
        Logger.debug("CheckNewService", activities.get(j).activityInfo.packageName);
        if (activities.get(j).activityInfo.packageName.equals(packageName))
        {
          activityName = activities.get(j).activityInfo.name;
          break;
        }
      }
      if (activityName.equals(""))
      {
        intent = new Intent(context, BaseActivity.class);
        passActionData = true;
        break;
      }
      // Explicit component in the other package; passActionData is false, so the flag value below
      // is set instead of the action extras.
      intent = new Intent();
      intent.setClassName(packageName, activityName);
      passActionData = false;
      break;
    }
    case 15:
    {
      intent = new Intent(context, PaylistActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("ActionItem", actionItem);
      intent.putExtras(bundle);
      passActionData = true;
      break;
    }
    // Type 16 and unknown types leave intent null, so the launch block is skipped and nothing
    // happens.
    case 16:
      passActionData = false;
      intent = null;
      break;
    case 100:
      // sourceId holds the number, e.g. "12345" gives "tel:12345"; DIAL fills in the dialer
      // without placing the call.
      intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + actionItem.sourceId));
      passActionData = false;
      break;
    case 101:
    case 102:
      intent = new Intent("android.intent.action.VIEW");
      // Both 101 and 102 parse sourceId as a URI and let the system pick a viewer.
      intent.setData(Uri.parse(actionItem.sourceId));
      passActionData = false;
      break;
    case 103:
    {
      intent = new Intent(context, CaptureActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("ActionItem", actionItem);
      intent.putExtras(bundle);
      passActionData = true;
      break;
    }
    case 104:
    case 105:
      // The share is blocked only when wxApi exists and reports the app missing; a null wxApi
      // still goes on to WeixinShareTask.
      if ((MyApplication.wxApi != null) && (!MyApplication.wxApi.isWXAppInstalled()))
      {
        // Casts context to Activity, so this branch needs an Activity caller.
        postMessage((Activity)context, context.getString(2131165493), null);
        return;
      }
      // The last argument is true for 105 and false for 104.
      new WeixinShareTask(actionItem.shareImageUrl, actionItem.sourceId, actionItem.description, actionItem.title, actionItem.actionType == 105).execute();
      return;
    default:
      passActionData = false;
      intent = null;
      break;
    }
    if (intent != null)
    {
      // InnerItem is attached to every launched intent.
      intent.putExtra("InnerItem", innerItem);
      if (passActionData)
      {
        // The suffix is set only on the copy: actionParam "a=1" with suffix "&p=2" gives
        // "a=1&p=2", while the ActionParam extra keeps "a=1".
        ActionItem itemCopy = actionItem.copy();
        itemCopy.actionParam = (actionItem.actionParam + paramSuffix);
        intent.putExtra("ActionItem", itemCopy);
        intent.putExtra("ZID", actionItem.zid);
        intent.putExtra("ActionID", actionItem.actionId);
        intent.putExtra("SourceID", actionItem.sourceId);
        intent.putExtra("ActionParam", actionItem.actionParam);
        // NO_HISTORY keeps the started screen off the back stack once the user leaves it.
        if (!actionItem.addToHistory)
          intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      }
      else
      {
        intent.setFlags(10239);
      }
      // Mode 1 casts to Activity; the result comes back with request code 60234.
      if (launchMode == 0)
        context.startActivity(intent);
      else if (launchMode == 1)
        ((Activity)context).startActivityForResult(intent, 60234);
    }
  }

  /**
   * Activity entry point with an empty suffix and no hooks.
   */
  public static int runAction(Activity activity, ActionItem actionItem, InnerItem innerItem)
  {
    return runActionWithProgress(activity, actionItem, "", null, innerItem);
  }

  /**
   * Context entry point in launch mode 0, so no result is returned to the caller; always returns
   * 0.
   */
  public static int runAction(Context context, ActionItem actionItem, InnerItem innerItem)
  {
    dispatchAction(context, actionItem, "", 0, innerItem);
    return 0;
  }

  /**
   * Always returns 0. Type 4 without an authLevel is the only case that shows a spinner and runs
   * ProgressActionTask with the hooks; every other item goes to dispatchAction in mode 1.
   */
  public static int runActionWithProgress(Activity activity, ActionItem actionItem, String paramSuffix, ActionHook[] hooks, InnerItem innerItem)
  {
    // an action with an authLevel has it checked first (DirectActionTask), then comes back here with level 0
    if (actionItem.actionType != 4 || actionItem.authLevel > 0)
      dispatchAction(activity, actionItem, paramSuffix, 1, innerItem);
    else if (actionItem.actionType == 4)
    {
      // The spinner can be dismissed with back or an outside touch; it is handed to
      // ProgressActionTask, which is started with start().
      ProgressDialog progressDialog = new ProgressDialog(activity);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage(activity.getString(2131165372));
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(true);
      progressDialog.show();
      new ProgressActionTask(hooks, activity, actionItem, paramSuffix, innerItem, progressDialog).start();
    }
    return 0;
  }

  public static void showActionChooser(Activity activity, ArrayList<ActionItem> actionItems, InnerItem innerItem)
  {
    // One slot more than there are items: 3 items fill titles[0..2], and index 3 holds a string
    // resource.
    CharSequence[] titles = new CharSequence[1 + actionItems.size()];
    for (int i = 0; i < actionItems.size(); i++)
      titles[i] = actionItems.get(i).title;
    titles[titles.length - 1] = activity.getString(2131165217);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(2131165301));
    builder.setItems(titles, new ActionChooserListener(titles, activity, actionItems, innerItem));
    // Any exception from creating or showing the dialog is caught and ignored, and the method
    // returns.
    try
    {
      AlertDialog dialog = builder.create();
      dialog.show();
      return;
    }
    catch (Exception e)
    {
    }
  }

  public static void loadById(Activity activity, long id)
  {
    // The id is boxed into a one-element Long array for the task's execute varargs.
    new LoadTask(activity).execute(new Long[] { Long.valueOf(id) });
  }

  public static void sendRequest(Activity activity, String url, String query)
  {
    // Order matters: query goes first, then url.
    new SendTask(activity).execute(new String[] { query, url });
  }

  static void postMessage(Activity activity, String message, ActionCallback callback)
  {
    // ActionResultRunnable runs on the shared handler's thread, so workers can use this to reach
    // the UI.
    handler.post(new ActionResultRunnable(callback, activity, message));
  }
}
