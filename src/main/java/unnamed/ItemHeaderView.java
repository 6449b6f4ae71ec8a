/*
 * Inflates a list header layout and exposes its divider and title views as public fields for
 * callers to set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;

public final class ItemHeaderView extends LinearLayout
{

    public ItemHeaderView(BaseActivity baseactivity, Context context)
    {
        super(context);
        inflate(context, 2130903130, this);
        dividerView = findViewById(2131296572);
        titleView = (TextView)findViewById(2131296571);
    }

    public View dividerView;
    public TextView titleView;
}
