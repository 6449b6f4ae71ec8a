/*
 * On a click, calls selectTab on the stored activity with the tab index given at construction and
 * true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.BaseActivity;

public final class TabClickListener
    implements android.view.View.OnClickListener
{

    public TabClickListener(BaseActivity activity, int tabIndex)
    {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    public final void onClick(View view)
    {
        activity.selectTab(tabIndex, true);
    }

    private BaseActivity activity;
    private int tabIndex;
}
