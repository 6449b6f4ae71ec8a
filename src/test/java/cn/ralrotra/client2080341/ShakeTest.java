/*
 * Checks that a shake on a page opened with actionType 10 and viewType 11 runs the first action of
 * the "news" list. An accelerometer is registered with the shadow sensor manager before the page
 * is built, the page's window is made visible, and then one strong reading is sent. The action
 * that runs is read from the ActionItem extra of the next activity the page starts.
 */
package cn.ralrotra.client2080341;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.ActionItem;

/** J16: shaking the phone on a shake page runs the first action of the page's list. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void shakeRunsThePagesFirstAction() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the page is built, so it is already there whenever the page
        // asks for an accelerometer.
        shadow.addSensor(sensor);
        Intent intent = new Intent().putExtra("ActionItem", DispatchTest.item("{actionType:10,viewType:11,title:Shake,sourceId:news}"));
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();

        // the window manager shows the window (Robolectric leaves the app's window hidden)
        ReflectionHelpers.callInstanceMethod(page.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        // Idling runs the tasks that the visibility change posted to the main looper before the
        // sensor event is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The reading is 3 g on the z axis, about 29.4 m/s², three times the 1 g of a phone at
        // rest, and the page takes it as a shake.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, 3 * SensorManager.GRAVITY_EARTH}).build());
        // The action that ran reaches the test as the ActionItem extra of the activity the page
        // starts next.
        ActionItem run = (ActionItem) DispatchTest.next(page).getSerializableExtra("ActionItem");
        // "Read item 1" with viewType 8 is the first entry of the news list the server returns.
        assertEquals("Read item 1", run.title);
        assertEquals(8, run.viewType);
    }
}
