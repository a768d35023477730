/*
 * Checks that the static download-widget calls, made from a separate thread as the game's thread
 * would, post their work to the main looper: create adds a full-size Cocos2dxDownFileManager to
 * the activity's content view, remove takes it off again, and start, pause and stop leave the
 * content empty.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxDownFileManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Runs the call on a new thread and waits for it; queued main-looper work afterwards shows the
     * call posted work for the main thread, and idle() then runs it.
     */
    private static void fromGameThread(Runnable call) throws Exception {
        FutureTask<Void> gameThread = new FutureTask<>(call, null);
        new Thread(gameThread).start();
        gameThread.get();
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadWidgetCallsFromTheGameThreadPutTheWidgetOnTheGameScreenAndTakeItOff() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());

        fromGameThread(Cocos2dxDownFileManager::createDownFileManagerWidget);
        assertEquals(1, content.getChildCount());
        // The widget is itself the view added to content.
        Cocos2dxDownFileManager widget = (Cocos2dxDownFileManager) content.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, widget.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, widget.getLayoutParams().height);

        fromGameThread(Cocos2dxDownFileManager::removeDownFileManagerWidget);
        assertEquals(0, content.getChildCount());

        fromGameThread(() -> {
            Cocos2dxDownFileManager.startDownFileManagerWidget();
            Cocos2dxDownFileManager.pauseDownFileManagerWidget();
            Cocos2dxDownFileManager.stopDownFileManagerWidget();
        });
        // After their posted work has run nothing is left queued, and no widget is on the screen.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, content.getChildCount());
    }
}
