/*
 * Runs a search from a module search box. The typed text is URL-encoded and put into the
 * configured search URL in place of its placeholder. The resulting URL is then run as a link
 * action through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleSearchBox searchBox;
    private ModuleConfig config = null;

    public SearchClickListener(ModulePageLayout modulePageLayout, ModuleSearchBox moduleSearchBox, ModuleConfig moduleConfig) {
        this.layout = modulePageLayout;
        this.searchBox = moduleSearchBox;
        this.config = moduleConfig;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // Every occurrence of the placeholder is replaced, and a URL without it is used
            // unchanged. URLEncoder.encode turns spaces into plus signs, so "a b" becomes "a+b".
            String url = this.config.searchUrl.replace("{zhuiword}", URLEncoder.encode(this.searchBox.input.getText().toString()));
            ActionLink actionLink = new ActionLink(url);
            ActionItem actionItem = new ActionItem(actionLink);
            ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
