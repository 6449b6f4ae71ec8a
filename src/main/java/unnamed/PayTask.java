/*
 * Runs the payment SDK's pay call with payData off the UI thread. Back on the UI thread it closes
 * the PaylistActivity's progress dialog if one is showing. Then it either reports payment and
 * finishes the activity with a result, or shows an unpaid alert that leaves the activity open.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.ralrotra.client2080341.PaylistActivity;
import cn.ralrotra.client2080341.R;

import com.alipay.android.app.sdk.AliPay;

/**
 * Hands the order to the payment service and says whether it was paid (resultStatus 9000) or not.
 */
public final class PayTask extends AsyncTask<Void, Void, String>
{
  private PaylistActivity activity;
  private String payData;
  private Context context;
  private int payType;

  public PayTask(PaylistActivity activity, String payData, Context context, int payType)
  {
    this.activity = activity;
    this.payData = payData;
    this.context = context;
    this.payType = payType;
  }

  protected final String doInBackground(Void... params)
  {
    Logger.debug("PayTask", "payType:" + this.payType);
    // The Handler is bound to the main looper explicitly because this code runs on a worker
    // thread; the string the pay call returns becomes the task's result.
    return new AliPay(this.activity, new Handler(Looper.getMainLooper())).pay(this.payData);
  }

  protected final void onPostExecute(String result)
  {
    ProgressDialog progressDialog = PaylistActivity.getProgressDialog(this.activity);
    if ((progressDialog != null) && (progressDialog.isShowing()))
      progressDialog.dismiss();
    // Payment counts as done only when the literal resultStatus={9000} appears in the string; a
    // null result or any other status goes to the unpaid dialog.
    if ((result != null) && (result.contains("resultStatus={9000}")))
    {
      Toast.makeText(this.context, R.string.pay_paid, 1).show();
      // -1 is Activity.RESULT_OK, so whoever started the pay list can tell the order was paid.
      this.activity.setResult(-1);
      this.activity.finish();
    }
    else
      new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(R.string.pay_title).setMessage(R.string.pay_unpaid).setPositiveButton(R.string.ok, null).show();
  }
}
