/*
 * Robolectric tests of ADWebViewActivity opened on an ad page URL: the page loads it, the close
 * button and back key finish the activity, an .apk link goes to DownloadManager while other links
 * load in the web view, and the page title becomes the activity title. assertFullScreenVideo is
 * also called by CartoonVideoViewActivityTest, which relies on the same view ids.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanvotra.android.flash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ADWebViewActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already taken
     * through create, start and resume by setup().
     */
    private final ADWebViewActivity page = Robolectric.buildActivity(ADWebViewActivity.class,
            new Intent().putExtra("url", "http://ads.example/page.html")).setup().get();
    private final WebView web = page.findViewById(R.id.video_webview);

    @Test
    public void loadsTheUrlAndTheCloseButtonFinishes() {
        assertEquals("http://ads.example/page.html", shadowOf(web).getLastLoadedUrl());
        // video_landport is the id of the page's close button.
        page.findViewById(R.id.video_landport).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backKeyFinishes() {
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(page.isFinishing());
    }

    @Test
    public void apkLinksAreDownloadedAndOtherLinksLoadInThePage() {
        // shouldOverrideUrlLoading returning true means the page handled the link itself; false
        // leaves the web view to load it.
        WebViewClient client = shadowOf(web).getWebViewClient();
        ShadowDownloadManager downloads =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://ads.example/game.apk"));
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse("http://ads.example/game.apk"), shadowOf(downloads.getRequest(0)).getUri());

        // A non-apk link is not consumed and adds no download, so the count stays at 1.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://ads.example/next.html"));
        assertEquals(1, downloads.getRequestCount());
    }

    /**
     * Both pages carry the same full-screen video code: it turns the page landscape and hides the
     * given views while the video shows, then turns it portrait and brings them back.
     */
    static void assertFullScreenVideo(Activity page, View... pageViews) {
        WebChromeClient chrome = shadowOf((WebView) page.findViewById(R.id.video_webview)).getWebChromeClient();
        ViewGroup videoView = page.findViewById(R.id.video_view);
        View video = new View(page);
        // A one-element array, because the lambda below can only write to an effectively final
        // variable.
        boolean[] hidden = {false};
        // The callback must be called when the video is hidden; the last check reads the flag it
        // sets.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        for (View view : pageViews) {
            assertEquals(View.GONE, view.getVisibility());
        }
        assertEquals(View.VISIBLE, videoView.getVisibility());
        // The video is inserted as the first child of video_view.
        assertSame(video, videoView.getChildAt(0));

        chrome.onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        for (View view : pageViews) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertEquals(View.GONE, videoView.getVisibility());
        assertTrue(hidden[0]);
    }

    @Test
    public void fullScreenVideoTurnsThePageLandscapeAndBack() {
        assertFullScreenVideo(page, web);
        // Hiding the video also removes it from video_view.
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.video_view)).getChildCount());
        assertTrue(shadowOf(web).getWebChromeClient().getVideoLoadingProgressView() instanceof ProgressBar);
    }

    @Test
    public void pageTitleBecomesTheActivityTitle() {
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Ad page");
        assertEquals("Ad page", page.getTitle());
    }
}
