package unnamed;

/**
 * The server's answer to an action run with a progress dialog.
 */
final class ActionResult {

    final ActionCallback response;

    ActionResult(ActionCallback response) {
        this.response = response;
    }
}
