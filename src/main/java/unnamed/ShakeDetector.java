/*
 * start registers for accelerometer events at game rate and stop unregisters them. Each event is
 * scaled to multiples of gravity. The runnable runs when the total exceeds SHAKE_FORCE and at
 * least SHAKE_GAP ms have passed since its last run.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// Watches the accelerometer and runs its task once per shake.
public final class ShakeDetector implements SensorEventListener
{

    public ShakeDetector(Context context, Runnable runnable)
    {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        onShake = runnable;
    }

    public final void start()
    {
        // A second start while registered, or a device without a SensorManager, does nothing.
        if(started || sensorManager == null)
            return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // started records whether registration succeeded, so stop only unregisters a live listener
        // and a device without an accelerometer stays idle.
        if(sensor != null)
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public final void stop()
    {
        if(started)
            sensorManager.unregisterListener(this);
        started = false;
    }

    public final void onSensorChanged(SensorEvent event)
    {
        // Example: a phone at rest reads (0, 0, 9.81), which is 1.0 and ignored; (20, 15, 9.81)
        // scales to about (2.04, 1.53, 1.0), magnitude 2.74, which fires.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // A shake is an acceleration well above gravity; later peaks of the same shake are ignored.
        if(Math.sqrt(x * x + y * y + z * z) < SHAKE_FORCE)
            return;
        long now = System.currentTimeMillis();
        if(now - lastShake < SHAKE_GAP)
            return;
        lastShake = now;
        onShake.run();
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    /**
     * Threshold in multiples of gravity.
     */
    private static final double SHAKE_FORCE = 2.5D;
    /**
     * Minimum milliseconds between two runs of the task.
     */
    private static final long SHAKE_GAP = 1500L;
    private SensorManager sensorManager;
    private Runnable onShake;
    private boolean started;
    private long lastShake;
}
