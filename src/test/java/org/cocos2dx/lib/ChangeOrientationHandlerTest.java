/*
 * Checks under Robolectric that ChangeOrientationHandler messages carrying certain angles leave an
 * activity's requested orientation at landscape, with the 360 flag both on and off.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeOrientationHandlerTest {
    @Test
    public void deadBandsAndPortraitAnglesWithout360LeaveTheOrientationAsItWas() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Landscape is set first, so any change the handler made would fail the asserts below.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ChangeOrientationHandler with360 = new ChangeOrientationHandler(activity, true);
        for (int angle : new int[] {135, 225, 290, 50}) {
            // Calling handleMessage directly, rather than sending the message, runs it at once on
            // this thread before the assert.
            with360.handleMessage(with360.obtainMessage(888, angle, 0));
            assertEquals("angle " + angle, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        }
        // Reuses the same activity, which the first loop proved is still landscape.
        ChangeOrientationHandler without360 = new ChangeOrientationHandler(activity, false);
        for (int angle : new int[] {180, 30, -1}) {
            without360.handleMessage(without360.obtainMessage(888, angle, 0));
            assertEquals("angle " + angle, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        }
    }
}
