package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxDownFileManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void downloadWidgetCallsFromTheGameThreadAreHandledOnTheMainLooper() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        FutureTask<Void> gameThread = new FutureTask<>(() -> {
            Cocos2dxDownFileManager.createDownFileManagerWidget();
            Cocos2dxDownFileManager.removeDownFileManagerWidget();
            Cocos2dxDownFileManager.startDownFileManagerWidget();
            Cocos2dxDownFileManager.pauseDownFileManagerWidget();
            Cocos2dxDownFileManager.stopDownFileManagerWidget();
            return null;
        });
        new Thread(gameThread).start();
        gameThread.get();
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
