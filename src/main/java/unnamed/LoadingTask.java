/*
 * Moves the activity in fixed steps. doInBackground computes the step count and publishes one
 * progress value per step, and onProgressUpdate calls BaseActivity.moveBy with each offset on the
 * UI thread. onPreExecute and onPostExecute set the moving flag to true and back to false around
 * the run.
 */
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
    private Void doInBackground(Integer params[])
    {
        // Rounds up: distance 10 with step 3 gives 3 whole steps plus 1 for the remainder, so 4
        // steps. A step of 0 throws ArithmeticException; a distance of 0 or less gives no steps.
        int stepCount = params[0].intValue() / Math.abs(params[1].intValue());
        if(params[0].intValue() % Math.abs(params[1].intValue()) != 0)
            stepCount++;
        for(int j = 0; j < stepCount; j++)
            publishProgress(new Integer[] {
                params[0], params[1], Integer.valueOf(j + 1)
            });

        return null;
    }

    private void onPostExecute(Void result)
    {
        BaseActivity.setMoving(activity, false);
        super.onPostExecute(result);
    }

    // Moves one full step, or only the remainder on the last step
    private void onProgressUpdate(Integer params[])
    {
        // For distance 10 and step 3, remaining is 7, 4, 1 and -2, so the offsets are 3, 3, 3 and
        // 1, summing to 10. A step of -3 gives -3, -3, -3 and -1.
        int remaining = params[0].intValue() - Math.abs(params[1].intValue()) * params[2].intValue();
        int offset;
        if(params[1].intValue() < 0)
        {
            if(remaining > 0)
                offset = params[1].intValue();
            else
                offset = -(Math.abs(params[1].intValue()) - Math.abs(remaining));
        } else
        {
            if(remaining > 0)
                offset = params[1].intValue();
            else
                offset = Math.abs(params[1].intValue()) - Math.abs(remaining);
        }
        BaseActivity.moveBy(activity, offset);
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
        // onPreExecute runs on the UI thread, so this raises that thread's priority; lower values
        // mean higher priority.
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        onProgressUpdate((Integer[])aobj);
    }

    private BaseActivity activity;
}
