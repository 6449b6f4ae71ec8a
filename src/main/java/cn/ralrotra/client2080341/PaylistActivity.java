package cn.ralrotra.client2080341;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.HttpHelper;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * The pay options of the intent's "ActionItem", loaded from the server with the order they pay.
 */
public class PaylistActivity extends BaseActivity
{
  public ArrayList payItems = new ArrayList();
  public String payData = "";
  private ProgressDialog progressDialog;
  private Handler handler = new Handler();
  private ListView listView;

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setHeader(getString(R.string.pay_title), null);
    this.listView = new ListView(this);
    setContentView(this.listView);
    final ActionItem actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    this.progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
    new Thread(new Runnable()
    {
      public void run()
      {
        loadPayList(actionItem);
      }
    }).start();
  }

  private void loadPayList(ActionItem actionItem)
  {
    String message;
    try
    {
      String url = AppConfig.getServerUrl(this, "") + "/pay/PayList." + AppConfig.pageExtension + "?"
          + (actionItem == null ? "" : actionItem.toParamString()) + AppConfig.getAuthParams(this);
      String body = HttpHelper.request(this, url, 0, true, true);
      JSONObject json = new JSONObject(body);
      ApiResult.Status status = new ApiResult.Status(json.optJSONObject("status"));
      final ArrayList items = new ArrayList();
      JSONArray array = json.optJSONArray("items");
      for (int i = 0; (array != null) && (i < array.length()); i++)
        items.add(new PaylistItem(array.getJSONObject(i)));
      final String data = json.optString("payData", "");
      message = status.success ? null : status.message;
      if (status.success)
      {
        this.handler.post(new Runnable()
        {
          public void run()
          {
            payData = data;
            payItems.addAll(items);
            listView.setAdapter(new PaylistAdapter(PaylistActivity.this, PaylistActivity.this));
          }
        });
      }
    }
    catch (Exception e)
    {
      message = getString(R.string.network_error);
    }
    final String text = message;
    this.handler.post(new Runnable()
    {
      public void run()
      {
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        if (text != null)
          Toast.makeText(PaylistActivity.this, text, Toast.LENGTH_LONG).show();
      }
    });
  }

  public static void setProgressDialog(PaylistActivity activity, ProgressDialog progressDialog)
  {
    activity.progressDialog = progressDialog;
  }

  public static ProgressDialog getProgressDialog(PaylistActivity activity)
  {
    return activity.progressDialog;
  }
}
