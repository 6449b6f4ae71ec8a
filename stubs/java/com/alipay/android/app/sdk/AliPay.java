// A plain stand-in for the payment service SDK: there is no payment service here, so it answers "unpaid".
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay
{
  // only a test's own call may set another answer
  public static String answer = "resultStatus={6001};memo={unpaid};result={}";

  public AliPay(Activity activity, Handler handler)
  {
  }

  public String pay(String orderInfo)
  {
    return answer;
  }
}
