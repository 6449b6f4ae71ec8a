/*
 * Parses the registration reply: the status comes from its status object, and userId, password and
 * loginStr default to empty when absent; a body that is not JSON throws.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of /passport/UserRegAuto: the generated account of this device.
 */
public final class RegisterResponse {

    public ApiResult.Status status;
    public String userId;
    public String password;
    public String loginStr;

    public RegisterResponse(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        status = new ApiResult.Status(json.optJSONObject("status"));
        userId = json.optString("userId", "");
        password = json.optString("password", "");
        loginStr = json.optString("loginStr", "");
    }
}
