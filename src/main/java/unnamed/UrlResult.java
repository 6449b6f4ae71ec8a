/*
 * Sorts a url by a case-insensitive prefix. Web schemes keep the whole url as value, the three app
 * schemes have their prefix cut off, and anything else is OTHER with the whole url; isWebUrl is
 * true only for WEB.
 */
package unnamed;

/**
 * A URL sorted by kind. For example "actiongroup:12" gives type ACTIONGROUP and value "12";
 * "http://host/a" is a web URL.
 */
public final class UrlResult
{
  public String url;
  public boolean isWebUrl;
  public UrlType type;
  public String value;

  public UrlResult(String url)
  {
    // null becomes empty, which falls through to OTHER with an empty value.
    this.url = url == null ? "" : url;
    // Prefixes are tested on a lowercased copy but cut from the original, so "ActionGroup:Ab"
    // gives ACTIONGROUP with value "Ab".
    String lower = this.url.toLowerCase();
    if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
        || lower.startsWith("about:") || lower.startsWith("javascript:") || lower.startsWith("data:"))
    {
      isWebUrl = true;
      type = UrlType.WEB;
      value = this.url;
    }
    else if (lower.startsWith("actionitems:"))
    {
      type = UrlType.ACTIONITEMS;
      value = this.url.substring("actionitems:".length());
    }
    else if (lower.startsWith("actiongroup:"))
    {
      type = UrlType.ACTIONGROUP;
      value = this.url.substring("actiongroup:".length());
    }
    else if (lower.startsWith("action:"))
    {
      type = UrlType.ACTION;
      value = this.url.substring("action:".length());
    }
    else
    {
      type = UrlType.OTHER;
      value = this.url;
    }
  }
}
