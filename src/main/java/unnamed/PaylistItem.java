package unnamed;

import org.json.JSONObject;

public final class PaylistItem
{
  // 1 = the pay client app, 2 = the payment service's own page
  public int payType;
  public String name;

  public PaylistItem(JSONObject json)
  {
    this.payType = json.optInt("payType", 0);
    this.name = json.optString("name", "");
  }
}
