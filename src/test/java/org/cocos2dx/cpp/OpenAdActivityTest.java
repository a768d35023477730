/*
 * Robolectric tests of OpenAdActivity, the splash that asks for storage permission, may show an
 * ad, then opens AppActivity. The first-launch time kept as ad_time in ad_Datadefault splits the
 * cases: on the first day no ad shows, later the splash reaches the local AdServer, which the
 * JVM's HTTP proxy properties put in front of ads.example. Tests cover the server's picture ad and
 * its link or .apk download, the countdown banner and skip button, the video-link shortcut,
 * manifest info calls, and the once-a-day rule that three activities share.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvotra.android.flash.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import adserver.AdServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenAdActivityTest {
    /**
     * 86400000 ms; the trailing L makes the last multiplication long. Also used by
     * CartoonVideoViewActivityTest.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * assertArrayEquals is order-sensitive, so this order must match the request.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A fresh folder per test serves as the ad server's root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences adData = app.getSharedPreferences("ad_Datadefault", 0);
    /**
     * Stays null unless startAdServer ran, hence the check on stop.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Clearing the proxy keeps later tests from routing HTTP to the stopped server's port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Starts the ad server on a free port; the JVM's proxy settings send ads.example there. */
    private void startAdServer() throws Exception {
        // Port 0 lets the system choose a free port, read back from the server's address.
        server = AdServer.start(0, folder.getRoot().toPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The splash a day after the first launch, once it shows the server's own ad. */
    private OpenAdActivity ownAdSplash(String jumpOutUrl) throws Exception {
        // A 4x6 PNG; the later height check of 6 shows the picture on screen came from this file.
        ImageIO.write(new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("ad.png"));
        // The config is named after the package and points pic_url and ad_jump_out_url at
        // ads.example.
        Files.writeString(folder.getRoot().toPath().resolve("com.lanvotra.android.flash.json"),
                "{\"isUsingBaiduAd\":\"0\",\"pic_url\":\"http://ads.example/ad.png\",\"ad_jump_out_url\":\""
                        + jumpOutUrl + "\",\"ad_id\":\"7\"}");
        startAdServer();
        OpenAdActivity splash = splashAfterFirstDay();
        await(() -> splash.findViewById(R.id.imgSource).getVisibility() == View.VISIBLE);
        return splash;
    }

    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private OpenAdActivity splashAfterFirstDay() {
        // Two days back is past the first day, so the ad path is taken.
        adData.edit().putLong("ad_time", System.currentTimeMillis() - 2 * DAY).commit();
        return Robolectric.buildActivity(OpenAdActivity.class, launcherIntent()).setup().get();
    }

    /** Lets the splash's background threads and timers run until done, for a few seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Sleeping lets the splash's own threads run, and idle() runs what they posted to the main
        // looper; the whole wait fails after 10 seconds.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity of this app that was started, skipping Android's own (the permission prompt). */
    static Intent started(Activity activity) {
        Intent intent;
        // Each call consumes the intent it returns, so calling again moves on to the next one;
        // null once none is left.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void firstDayShowsNoAdAndOpensTheGameOnceThePermissionIsAnswered() {
        // Only created, as on a real first start: no ad in adsRl, a storage prompt, and nothing
        // started yet.
        OpenAdActivity splash = Robolectric.buildActivity(OpenAdActivity.class, launcherIntent()).create().get();
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.adsRl)).getChildCount());
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertNull(started(splash));

        // Grant in the shadow app first, then deliver the result the way the system would.
        shadowOf(app).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent game = started(splash);
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        // The game intent carries isUsngBaiduAd true, isChick 0 and an empty video_name, which
        // AppActivity treats as no video.
        assertTrue(game.getBooleanExtra("isUsngBaiduAd", false));
        assertEquals(0, game.getIntExtra("isChick", -1));
        assertEquals("", game.getStringExtra("video_name"));

        // With storage now granted, a new splash starts the game during create.
        OpenAdActivity again = Robolectric.buildActivity(OpenAdActivity.class, launcherIntent()).create().get();
        assertEquals(AppActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void videoLinkOpensTheGameAtOnceAndTheGameOpensTheCartoonPage() {
        Intent link = launcherIntent().putExtra("video_name", "http://127.0.0.1:1/a.mp4");
        // The video link makes the splash finish within onCreate and pass the link on.
        OpenAdActivity splash = Robolectric.buildActivity(OpenAdActivity.class, link).create().get();
        assertTrue(splash.isFinishing());
        Intent game = started(splash);
        assertEquals("http://127.0.0.1:1/a.mp4", game.getStringExtra("video_name"));

        AppActivity appActivity = Robolectric.buildActivity(AppActivity.class, game).create().get();
        Intent cartoon = started(appActivity);
        assertEquals(CartoonVideoViewActivity.class.getName(), cartoon.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/a.mp4", cartoon.getStringExtra("url"));
        // type 1, because the forwarded intent has isUsngBaiduAd true.
        assertEquals(1, cartoon.getIntExtra("type", 0));
    }

    @Test
    public void ownAdShowsThePictureAndATapOpensItsPage() throws Exception {
        OpenAdActivity splash = ownAdSplash("http://ads.example/page.html");
        ImageView picture = splash.findViewById(R.id.imgSource);
        assertEquals(6, picture.getDrawable().getIntrinsicHeight());
        // The version label shows the manifest version with a V prefix.
        assertEquals("V1.2.0", splash.versionText.getText().toString());
        assertEquals(View.VISIBLE, splash.versionText.getVisibility());
        assertEquals(View.VISIBLE, splash._btn.getVisibility());

        picture.performClick();
        Intent page = started(splash);
        assertEquals(ADWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://ads.example/page.html", page.getStringExtra("url"));
    }

    @Test
    public void ownAdLinkingAnApkDownloadsItOnce() throws Exception {
        OpenAdActivity splash = ownAdSplash("http://ads.example/game.apk");
        ImageView picture = splash.findViewById(R.id.imgSource);
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));

        // The first tap starts one download with a toast; the second only shows a different toast
        // and adds no request, and no page is opened.
        picture.performClick();
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        picture.performClick();
        assertEquals("正在下载中...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse("http://ads.example/game.apk"), shadowOf(downloads.getRequest(0)).getUri());
        assertNull(started(splash));
    }

    @Test
    public void withoutAnOwnAdTheBaiduAdCountsDownThenOpensTheGame() throws Exception {
        // Nothing is written to the server's folder for this test, and storage is granted before
        // the splash starts.
        startAdServer();
        shadowOf(app).grantPermissions(STORAGE);
        OpenAdActivity splash = splashAfterFirstDay();
        ViewGroup ads = splash.findViewById(R.id.adsRl);
        // One ad view appears in adsRl, and the button label then counts from 5 to 4 seconds
        // before the game starts.
        await(() -> ads.getChildCount() == 1);
        assertEquals("跳过 5秒", splash._btn.getText().toString());
        assertEquals(View.VISIBLE, splash._btn.getVisibility());
        await(() -> "跳过 4秒".equals(splash._btn.getText().toString()));
        assertNull(started(splash));

        // The splash finishes once the countdown ends and only then starts the game.
        await(splash::isFinishing);
        Intent game = started(splash);
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra("isUsngBaiduAd", false));
    }

    @Test
    public void skipButtonOpensTheGame() throws Exception {
        startAdServer();
        shadowOf(app).grantPermissions(STORAGE);
        OpenAdActivity splash = splashAfterFirstDay();
        await(() -> splash._btn.getVisibility() == View.VISIBLE);
        // A tap on the skip button finishes the splash and starts the game at once.
        splash._btn.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(AppActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void infoCallsAnswerFromTheManifest() {
        OpenAdActivity.mOpenAdActivity = null; // as in a new process, on a launch that shows no ad
        OpenAdActivity splash = Robolectric.buildActivity(OpenAdActivity.class, launcherIntent()).create().get();
        // These answers come from the manifest: version name, package name and channel; getVersion
        // prefixes V.
        assertEquals("1.2.0", OpenAdActivity.getAPPVersion());
        assertEquals("com.lanvotra.android.flash", OpenAdActivity.getAPPPackName());
        assertEquals("official", OpenAdActivity.getAppChannel());
        assertEquals("V1.2.0", splash.getVersion());
    }

    @Test
    public void adFrequencyRuleAllowsAnAdOnTheFirstCallThenOnceADayHasPassed() {
        // buildActivity().get() only constructs each activity, which is enough to call
        // isCaneOpeBaiduAD.
        OpenAdActivity splash = Robolectric.buildActivity(OpenAdActivity.class).get();
        ADWebViewActivity web = Robolectric.buildActivity(ADWebViewActivity.class).get();
        CartoonVideoViewActivity cartoon = Robolectric.buildActivity(CartoonVideoViewActivity.class).get();
        for (BooleanSupplier rule : new BooleanSupplier[] {splash::isCaneOpeBaiduAD, web::isCaneOpeBaiduAD,
                cartoon::isCaneOpeBaiduAD}) {
            // Traced for each activity: cleared data allows an ad and stores now as ad_time; a
            // second call at once refuses; 23 h 59 min ago still refuses; a day and one second ago
            // allows again.
            adData.edit().clear().commit();
            long before = System.currentTimeMillis();
            assertTrue(rule.getAsBoolean());
            assertTrue(adData.getLong("ad_time", 0) >= before);
            assertFalse(rule.getAsBoolean());
            adData.edit().putLong("ad_time", System.currentTimeMillis() - DAY + 60000).commit();
            assertFalse(rule.getAsBoolean());
            adData.edit().putLong("ad_time", System.currentTimeMillis() - DAY - 1000).commit();
            assertTrue(rule.getAsBoolean());
        }
    }
}
