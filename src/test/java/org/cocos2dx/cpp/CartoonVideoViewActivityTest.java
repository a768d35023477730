/*
 * Robolectric tests of CartoonVideoViewActivity, the page the game opens for a video link. open()
 * sets the page's url and type extras and how long ago the first launch was; together with the
 * online_config flag isCartoonDownBannerAdOpen these decide which banners show, and turning the
 * device moves them between the rlid group in landscape and the container in portrait. Other tests
 * cover closing and isClose, full-screen video, and following the accelerometer until the page is
 * destroyed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.lanvotra.android.flash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CartoonVideoViewActivityTest {
    private static final String URL = "http://127.0.0.1:1/a.mp4";

    /** Opens the page in landscape, as the game does, with the first launch that many days back. */
    private ActivityController<CartoonVideoViewActivity> open(int type, double days) {
        // The qualifier is set before the page is built, so it is created in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        // ad_time is now minus the given days, so 0.5 puts the first launch 12 hours back and 2
        // puts it two days back.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_Datadefault", 0).edit()
                .putLong("ad_time", System.currentTimeMillis() - (long) (days * OpenAdActivityTest.DAY)).commit();
        return Robolectric.buildActivity(CartoonVideoViewActivity.class,
                new Intent().putExtra("url", URL).putExtra("type", type)).setup();
    }

    private static void turn(ActivityController<?> controller, String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.configurationChange();
    }

    /**
     * Tests use "1" to turn the side-by-side banners on and "" to leave them off.
     */
    private static void setSideBySideBanners(String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("online_config", 0).edit()
                .putString("isCartoonDownBannerAdOpen", value).commit();
    }

    /** The banners in the group that show. */
    private static int shownAds(CartoonVideoViewActivity page, int group) {
        ViewGroup views = page.findViewById(group);
        int shown = 0;
        // Only AdView children that are visible count, so hidden banners kept in the group are
        // ignored.
        for (int i = 0; i < views.getChildCount(); i++) {
            if (views.getChildAt(i) instanceof AdView && views.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void afterTheFirstDayBannersFollowTheOrientation() {
        setSideBySideBanners("1");
        ActivityController<CartoonVideoViewActivity> controller = open(1, 2);
        CartoonVideoViewActivity page = controller.get();
        assertNull(page.findViewById(R.id.text_view1));
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.video_webview)).getLastLoadedUrl());
        // Using the longer side keeps the numbers the same in either orientation: on a 1920x1080
        // screen each banner is 960 wide and the second starts at leftMargin 960.
        DisplayMetrics screen = page.getResources().getDisplayMetrics();
        int longer = Math.max(screen.widthPixels, screen.heightPixels);
        ViewGroup banners = page.findViewById(R.id.rlid);
        assertEquals(2, shownAds(page, R.id.rlid));
        assertEquals(longer / 2, banners.getChildAt(0).getLayoutParams().width);
        assertEquals(longer / 2, ((FrameLayout.LayoutParams) banners.getChildAt(1).getLayoutParams()).leftMargin);

        turn(controller, "port");
        // In portrait one banner shows in the container, added last with topMargin a tenth of the
        // longer side, 192 on a 1920x1080 screen, while one still shows in rlid.
        assertEquals(1, shownAds(page, R.id.container));
        assertEquals(1, shownAds(page, R.id.rlid));
        ViewGroup container = page.findViewById(R.id.container);
        View up = container.getChildAt(container.getChildCount() - 1);
        assertTrue(up instanceof AdView);
        assertEquals(longer / 10, ((FrameLayout.LayoutParams) up.getLayoutParams()).topMargin);

        turn(controller, "land");
        // Back in landscape the container banner is no longer shown and rlid shows two again out
        // of its three children.
        assertEquals(0, shownAds(page, R.id.container));
        assertEquals(2, shownAds(page, R.id.rlid));
        assertEquals(3, banners.getChildCount());
    }

    @Test
    public void noSideBySideBannersWithoutTheOnlineParameterAndNoBannersOnTheFirstDay() {
        setSideBySideBanners("");
        // An empty flag shows no rlid banners even two days after the first launch.
        assertEquals(0, shownAds(open(1, 2).get(), R.id.rlid));

        // Half a day is still the first day: text_view1 shows and no banner appears in either
        // orientation.
        ActivityController<CartoonVideoViewActivity> firstDay = open(1, 0.5);
        assertEquals(View.VISIBLE, firstDay.get().findViewById(R.id.text_view1).getVisibility());
        turn(firstDay, "port");
        assertEquals(0, shownAds(firstDay.get(), R.id.container));
        assertEquals(0, shownAds(firstDay.get(), R.id.rlid));
    }

    @Test
    public void typeTwoHidesTheTitleAndShowsNoBanners() {
        setSideBySideBanners("1");
        ActivityController<CartoonVideoViewActivity> controller = open(2, 2);
        CartoonVideoViewActivity page = controller.get();
        assertEquals(View.GONE, page.findViewById(R.id.text_view1).getVisibility());
        assertEquals(0, shownAds(page, R.id.rlid));
        turn(controller, "port");
        assertEquals(0, shownAds(page, R.id.container));
        assertEquals(0, shownAds(page, R.id.rlid));
    }

    @Test
    public void closeButtonAndBackKeyFinishThePageAndIsCloseAnswersOnce() {
        // Clearing the log makes get(0) the first PushAgent entry of this page's start.
        ShadowLog.clear();
        CartoonVideoViewActivity page = open(1, 2).get();
        assertEquals("onAppStart", ShadowLog.getLogsForTag("PushAgent").get(0).msg);
        // isClose() is true once after a page closes, and reading it resets it to false.
        assertFalse(CartoonVideoViewActivity.isClose());
        page.findViewById(R.id.video_landport).performClick();
        assertTrue(page.isFinishing());
        assertTrue(CartoonVideoViewActivity.isClose());
        assertFalse(CartoonVideoViewActivity.isClose());

        CartoonVideoViewActivity other = open(2, 2).get();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
        assertTrue(CartoonVideoViewActivity.isClose());
    }

    @Test
    public void fullScreenVideoHidesThePageAndBringsItBack() {
        CartoonVideoViewActivity page = open(1, 2).get();
        ADWebViewActivityTest.assertFullScreenVideo(page, page.findViewById(R.id.video_webview),
                page.findViewById(R.id.relativeLayout1));
    }

    @Test
    public void orientationFollowsTheDevice() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The accelerometer must be added before the page opens so it can register a listener;
        // get(0) below is that listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<CartoonVideoViewActivity> controller = open(2, 2);
        CartoonVideoViewActivity page = controller.get();
        SensorEventListener listener = shadowOf(sensors).getListeners().get(0);
        // Angle in degrees to the orientation the page should request; -1 stands for a device
        // lying flat, which expects portrait.
        int[][] angleToOrientation = {
                {100, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
                {30, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
                {180, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {260, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
                {-1, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}};
        for (int[] step : angleToOrientation) {
            // The values are built so OrientationSensorListener's formula gives back step[0]: for
            // 100, x ≈ -9.66 and y ≈ -1.70 are negated to 9.66 and 1.70, atan2(-1.70, 9.66) ≈ -10
            // degrees, and 90 - (-10) = 100. Flat, x and y are 0, which fails its (x² + y²) × 4 ≥
            // z² test and yields -1.
            double angle = Math.toRadians(step[0]);
            // Gravity as the accelerometer reads it at that angle; lying flat, it is all on z.
            float[] gravity = step[0] < 0 ? new float[] {0, 0, 9.81f}
                    : new float[] {(float) (-9.81 * Math.sin(angle)), (float) (9.81 * Math.cos(angle)), 0};
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(gravity)
                    .setTimestamp(1).build());
            // Runs pending main-looper work before the requested orientation is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("angle " + step[0], step[1], page.getRequestedOrientation());
        }
        controller.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
