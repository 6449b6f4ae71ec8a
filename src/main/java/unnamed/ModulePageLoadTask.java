/*
 * Runs off the UI thread to fetch the module page for the view's action item. It hands the parsed
 * title, page URL and module list to the view through its handler. A reported failure or any
 * exception instead posts a message to showError on the UI thread. The module list comes from
 * ModuleConfig.listFrom, so it is empty rather than null when the array is missing.
 */
package unnamed;

import cn.ralrotra.client2080341.view.ModulePageView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches a module page's description: GET /content/Module.aspx?(action params) + auth.
 * Body {"result":{ActionCallback},"title":"","url":"","modules":[ModuleConfig...]}.
 */
public final class ModulePageLoadTask implements Runnable
{
  private ModulePageView view;

  public ModulePageLoadTask(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionItem item = ModulePageView.getActionItem(view);
      String url = AppConfig.getServerUrl(ModulePageView.getActivity(view), "") + "/content/Module." + AppConfig.pageExtension
        + "?" + item.toParamString() + AppConfig.getAuthParams(ModulePageView.getActivity(view));
      final JSONObject json = new JSONObject(HttpHelper.request(ModulePageView.getActivity(view), url, 0, false, true));
      // A missing result is parsed from an empty object so later reads never meet null. Only an
      // explicit result object with success false counts as failure, which is why the check below
      // repeats the presence test.
      final ActionCallback result = new ActionCallback(json.optJSONObject("result") != null ? json.optJSONObject("result") : new JSONObject());
      if (json.optJSONObject("result") != null && !result.success)
      {
        postError(result.message);
        return;
      }
      final String pageUrl = json.optString("url", "");
      final ArrayList<ModuleConfig> modules = ModuleConfig.listFrom(json.optJSONArray("modules"));
      final String title = json.optString("title", "");
      ModulePageView.getHandler(view).post(new Runnable() {
        public void run()
        {
          if (!title.equals(""))
            ModulePageView.getActivity(view).setHeader(title, null);
          // A non-empty page URL goes through Utils.buildUrl and an empty one stays empty; the
          // header changes only when a title came back.
          ModulePageView.showPage(view, pageUrl.equals("") ? "" : Utils.buildUrl(ModulePageView.getActivity(view), pageUrl, null, false), modules);
        }
      });
    }
    catch (Exception e)
    {
      Logger.debug("ModulePageLoadTask", "load failed: " + e);
      postError(ModulePageView.getActivity(view).getString(2131165365));
    }
  }

  private void postError(final String message)
  {
    ModulePageView.getHandler(view).post(new Runnable() {
      public void run()
      {
        ModulePageView.showError(view, message);
      }
    });
  }
}
