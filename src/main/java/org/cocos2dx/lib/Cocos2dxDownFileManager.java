/*
 * Adds this SurfaceView to the activity's content and removes it again, driven by static methods
 * that any caller can invoke. Each static call wraps an event code in a Message and sends it to
 * one shared static handler, which calls the matching private method on the view. The view's
 * constructor must run before any static call, because it creates that handler. Building a view on
 * a thread with a Looper binds the handler to that thread, so all view changes run there in the
 * order they were sent.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The static calls post messages to mDownloadHandler, so widget work runs on that handler's looper
 * thread instead of the caller's.
 */
public class Cocos2dxDownFileManager extends SurfaceView {
    private String TAG = "Cocos2dxDownFileManager";

    private static final int DownloadCreate = 0;
    private static final int DownloadRemove = 1;
    private static final int DownloadStart = 2;
    private static final int DownloadPause = 3;
    private static final int DownloadStop = 4;
    private static final int DownloadDowning = 5;



    /**
     * Shared by every instance and replaced by each construction, so messages always reach the
     * most recently built view.
     */
    static DownloadHandler mDownloadHandler = null;

    public Cocos2dxDownFileManager(Cocos2dxActivity activity){
        super(activity);
        initDownloadHandler();
    }

    private void initDownloadHandler(){
        // The handler is created on the constructing thread and uses that thread's Looper for all
        // later messages.
        mDownloadHandler = new DownloadHandler(this);
    }

    public static void createDownFileManagerWidget() {
        Message msg = new Message();
        msg.what = Cocos2dxDownFileManager.DownloadCreate;
        // The send returns at once, and the view is added later when the looper handles the
        // message.
        mDownloadHandler.sendMessage(msg);    
    }

    /**
     * The context must be a Cocos2dxActivity for the cast to succeed; the view is added filling
     * both dimensions.
     */
    private void _createDownFileManagerWidget() {
        ((Cocos2dxActivity) getContext()).addContentView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void removeDownFileManagerWidget() {
        Message msg = new Message();
        msg.what = Cocos2dxDownFileManager.DownloadRemove;
        // Sent after a create message, this one is handled after it, because one looper processes
        // both messages in order.
        mDownloadHandler.sendMessage(msg);     
    }

    /**
     * The view must already be attached, since getParent() is cast and used directly.
     */
    private void _removeDownFileManagerWidget() {
        ((ViewGroup) getParent()).removeView(this);
    }
    public static void startDownFileManagerWidget() {
        Message msg = new Message();
        msg.what = Cocos2dxDownFileManager.DownloadStart;
        mDownloadHandler.sendMessage(msg);     
    }

    private void _startDownFileManagerWidget(){

    }


    public static void pauseDownFileManagerWidget() {
        Message msg = new Message();
        msg.what = Cocos2dxDownFileManager.DownloadPause;
        mDownloadHandler.sendMessage(msg);     
    }

    private void _pauseDownFileManagerWidget(){

    }

    public static void stopDownFileManagerWidget() {
        Message msg = new Message();
        msg.what = Cocos2dxDownFileManager.DownloadStop;
        mDownloadHandler.sendMessage(msg);     
    }

    private void _stopDownFileManagerWidget(){

    }

    public static native void nativeExecuteDownloadFileManageCallback(final int event);

    private class DownloadFileEventRunnable implements Runnable {
        private int mDownloadEvent;

        public DownloadFileEventRunnable(int event) {
            mDownloadEvent = event;
        }

        public void run() {
            Cocos2dxDownFileManager.nativeExecuteDownloadFileManageCallback(mDownloadEvent);
        }
    }

    static class DownloadHandler extends Handler { 

        /**
         * Held weakly so the static handler does not keep the view alive; get() returns null once
         * the view is collected, and the cases below dereference it without a check.
         */
        WeakReference<Cocos2dxDownFileManager> mReference ;  

        DownloadHandler(Cocos2dxDownFileManager helper) {  
            mReference = new WeakReference<Cocos2dxDownFileManager>(helper);
        } 

        @Override  
        public void handleMessage(Message msg) {  
            // Only the create and remove codes have cases here.
            switch (msg.what) {
                case Cocos2dxDownFileManager.DownloadCreate:
                    mReference.get()._createDownFileManagerWidget();   
                    break;
                // Removal falls through into default, which only breaks.
                case Cocos2dxDownFileManager.DownloadRemove  :
                    mReference.get()._removeDownFileManagerWidget();
                // Start, pause and stop codes land here and have no effect.
                default:
                    break;
            }
        }
    }

}
