package unnamed;

/**
 * Told the outcome of an action run with a progress dialog, before it is shown.
 */
public interface ActionHook {
    void onResult(ActionResult result);
}
