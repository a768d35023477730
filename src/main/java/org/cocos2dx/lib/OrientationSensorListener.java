package org.cocos2dx.lib;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * Turns accelerometer events into message 888 for the given handler: arg1 is the device's angle
 * in degrees (0..359, measured as android.view.OrientationEventListener does), or -1 when the
 * device lies too flat to tell.
 */
public class OrientationSensorListener implements SensorEventListener {
    private Handler rotateHandler;

    public OrientationSensorListener(Handler handler) {
        rotateHandler = handler;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int orientation = -1;
        // Only trust the angle while gravity lies mostly in the screen's plane.
        if ((x * x + y * y) * 4 >= z * z) {
            orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
            orientation = ((orientation % 360) + 360) % 360;
        }
        rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
    }
}
