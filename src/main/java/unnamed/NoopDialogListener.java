/*
 * A dialog click listener whose onClick does nothing, so the standard AlertDialog dismissal is the
 * only effect of a click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.BaseActivity;

public final class NoopDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public NoopDialogListener(BaseActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
