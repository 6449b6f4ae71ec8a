package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.BaseActivity;

public final class NoopDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public NoopDialogListener(BaseActivity baseactivity)
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
