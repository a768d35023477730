/*
 * Runs a full launch as a tool rather than a check: launch() seeds the first-launch time when
 * asked, starts OpenAdActivity on the launcher intent, then loops until the time is up. Each pass
 * answers a new permission request, switches to each activity of this app that was started, prints
 * the current screen if its text changed, and lets the main looper advance 100 ms. The two static
 * fields carry state between passes: the request last answered and the screen last printed.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * Starts the app as Android would: `mvn test -Dtest=LaunchApp` with the options
 * -Dvideo_name=URL (a video link), -DdaysSinceFirstLaunch=N (first launched N days ago) and
 * -Dseconds=S (how long it runs, 10 by default). Allows the storage permission when asked,
 * follows each activity the app starts, and prints each screen whenever it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static PermissionsRequest answered;
    /**
     * Starts empty, and every screen text begins with "== ", so the first screen always prints.
     */
    private static String shown = "";

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String days = System.getProperty("daysSinceFirstLaunch");
        if (days != null) {
            // Only whole days parse; 3 puts ad_time 259200000 ms before now.
            app.getSharedPreferences("ad_Datadefault", 0).edit()
                    .putLong("ad_time", System.currentTimeMillis() - Long.parseLong(days) * 24 * 60 * 60 * 1000)
                    .commit();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (System.getProperty("video_name") != null) {
            intent.putExtra("video_name", System.getProperty("video_name"));
        }
        ActivityController<? extends Activity> controller = start(OpenAdActivity.class, intent);
        // Without -Dseconds the loop runs 10 × 1000 = 10000 ms of wall-clock time.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 10);
        while (System.currentTimeMillis() < end) {
            allowPermission(controller, true);
            Activity activity = controller.get();
            // Drains every started intent; each of this app's activities replaces the followed
            // controller, so the last one started wins, and the one left behind is not destroyed.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) { // the others are Android's own, such as the permission prompt
                    // Class.forName on the component's class name; asSubclass throws if it is not
                    // an Activity.
                    controller = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                    activity = controller.get();
                }
            }
            print(activity);
            // The real sleep lets background threads progress, and idleFor moves the looper's
            // clock 100 ms so delayed tasks such as timers come due.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts an activity as Android does: one that finishes in onCreate is never resumed. */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        print(controller.get());
        // Passes false because the activity was only created, so there is nothing to pause or
        // resume.
        allowPermission(controller, false);
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller;
    }

    /** Answers a new storage-permission prompt as a user who allows it; the prompt pauses the activity. */
    private static void allowPermission(ActivityController<? extends Activity> controller, boolean resumed) {
        PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // getLastRequestedPermission keeps returning the same object, so an identity check with
        // answered stops one prompt being answered on every pass.
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        System.out.println("Permission asked: " + Arrays.toString(request.requestedPermissions) + ", allowed");
        // A resumed activity is paused for the prompt and resumed afterwards, unless answering
        // finished it.
        if (resumed) {
            controller.pause();
        }
        // Granting in the shadow app first makes later permission checks agree with the results
        // passed on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        if (resumed && !controller.get().isFinishing()) {
            controller.resume();
        }
    }

    private static void print(Activity activity) {
        String screen = screen(activity);
        if (!screen.equals(shown)) {
            System.out.println(screen);
            shown = screen;
        }
    }

    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : "") + "\n   extras:");
        Bundle extras = activity.getIntent().getExtras();
        // No extras gives an empty list rather than a null.
        for (String key : extras == null ? new String[0] : extras.keySet().toArray(new String[0])) {
            out.append(' ').append(key).append('=').append(extras.get(key));
        }
        views(activity.findViewById(android.R.id.content), "   ", out);
        return out.toString();
    }

    private static void views(View view, String indent, StringBuilder out) {
        out.append('\n').append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that no resource defines, so the raw number is
            // printed instead.
            try {
                out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append(" image=").append(((ImageView) view).getDrawable().getIntrinsicWidth()).append('x')
                    .append(((ImageView) view).getDrawable().getIntrinsicHeight());
        }
        if (view instanceof WebView) {
            out.append(" url=").append(((WebView) view).getUrl());
        }
        out.append(view.getVisibility() == View.VISIBLE ? " visible" : " hidden");
        // A WebView is a ViewGroup too, but its inner views are left out; its URL is printed
        // instead.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
