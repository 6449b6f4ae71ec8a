/*
 * Checks the server for an app update and reports back through the activity's handler. It requests
 * the update page built from the server URL, the page extension and the auth parameters, and
 * parses the reply into UpdateInfo. It then posts one of three runnables: one offering the update
 * with a message and URL, one for no update, and one for an error.
 */
package unnamed;

import cn.ralrotra.client2080341.OptionListActivity;

final class UpdateCheckRunnable implements Runnable {
    final CheckUpdateClickListener listener;

    UpdateCheckRunnable(CheckUpdateClickListener checkUpdateClickListener) {
        this.listener = checkUpdateClickListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            OptionListActivity optionListActivity = this.listener.adapter.activity;
            UpdateInfo updateInfo = new UpdateInfo(HttpHelper.request(optionListActivity, String.valueOf(AppConfig.getServerUrl(optionListActivity, "")) + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getAuthParams(optionListActivity), 0, true, true));
            // A true status means an update exists. The message then joins labelled version and
            // file info lines with the separator and newlines.
            if (updateInfo.response.status) {
                this.listener.adapter.activity.handler.post(new ShowUpdateRunnable(this, String.valueOf(this.listener.adapter.activity.getString(2131165274)) + "\uff1a" + this.listener.adapter.activity.getString(2131165499) + "\n" + this.listener.adapter.activity.getString(2131165281) + "\uff1a" + updateInfo.version + "\n" + this.listener.adapter.activity.getString(2131165282) + "\uff1a" + updateInfo.fileInfo, updateInfo.url));
            } else {
                this.listener.adapter.activity.handler.post(new NoUpdateRunnable(this, updateInfo));
            }
        } catch (Exception e) {
            // Any exception, from the request or the parsing, is posted to the handler instead of
            // being thrown, so results and errors both reach the activity the same way.
            this.listener.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
    }
}
