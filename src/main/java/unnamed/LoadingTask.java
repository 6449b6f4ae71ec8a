package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2080341.BaseActivity;

public final class LoadingTask extends AsyncTask
{

    public LoadingTask(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    // Parameters: total distance, step size, and (in progress updates) the step number
    private Void doInBackground(Integer ainteger[])
    {
        int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        if(ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
            i++;
        for(int j = 0; j < i; j++)
            publishProgress(new Integer[] {
                ainteger[0], ainteger[1], Integer.valueOf(j + 1)
            });

        return null;
    }

    private void onPostExecute(Void void1)
    {
        BaseActivity.setMoving(activity, false);
        super.onPostExecute(void1);
    }

    // Moves one full step, or only the remainder on the last step
    private void onProgressUpdate(Integer ainteger[])
    {
        int i = ainteger[0].intValue() - Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
        int k;
        if(ainteger[1].intValue() < 0)
        {
            if(i > 0)
                k = ainteger[1].intValue();
            else
                k = -(Math.abs(ainteger[1].intValue()) - Math.abs(i));
        } else
        {
            if(i > 0)
                k = ainteger[1].intValue();
            else
                k = Math.abs(ainteger[1].intValue()) - Math.abs(i);
        }
        BaseActivity.moveBy(activity, k);
    }

    protected final Object doInBackground(Object aobj[])
    {
        return doInBackground((Integer[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        onPostExecute((Void)obj);
    }

    protected final void onPreExecute()
    {
        BaseActivity.setMoving(activity, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        onProgressUpdate((Integer[])aobj);
    }

    private BaseActivity activity;
}
