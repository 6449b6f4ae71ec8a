/*
 * Turns a tap on a linked word in a post into an open-page action, run through ActionDispatcher
 * from the activity that holds the given detail view.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

// A @mention or #topic# in a post: opens the person page or the topic's list page
public final class WeiboLinkSpan extends ClickableSpan {

    private WeiboDetailPageView view;
    private String value;

    public WeiboLinkSpan(WeiboDetailPageView view, String value) {
        this.view = view;
        this.value = value;
    }

    @Override
    public final void onClick(View widget) {
        ActionItem item = new ActionItem();
        item.actionType = 10;
        // A leading @ marks a person: "@alice" gives viewType 10 and sourceId "alice". Any other
        // value, such as a topic, gives viewType 0 with the whole value as sourceId.
        if (value.startsWith("@")) {
            item.viewType = 10;
            item.sourceId = value.substring(1);
        } else {
            item.viewType = 0;
            item.sourceId = value;
        }
        item.title = item.sourceId;
        ActionDispatcher.runAction(WeiboDetailPageView.getActivity(view), item, null);
    }
}
