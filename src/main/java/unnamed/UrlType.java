package unnamed;

/**
 * Kinds of URL a page can ask for: a web address, or an app link (actionitems:, actiongroup:, action:).
 */
public enum UrlType
{
  WEB, ACTIONITEMS, ACTIONGROUP, ACTION, OTHER
}
