/*
 * Turns an angle carried in a message into a requested screen orientation on the held activity, so
 * the change runs on the handler's looper thread. Only messages whose what is 888 are acted on,
 * with the angle in arg1; the two portrait outcomes apply only when the handler was built with
 * is360 true.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

public class ChangeOrientationHandler extends Handler{
	private Activity activity;
    /**
     * Gates both portrait outcomes; when false, only the two landscape ranges change the
     * orientation.
     */
    boolean mis360 = false;

	public ChangeOrientationHandler(Activity ac, boolean is360){
		activity = ac;
        mis360 = is360;
	}
    
    @Override  
    public void handleMessage(Message msg) {  
        // Any other message code skips the mapping and goes straight to the superclass.
        if(msg.what == 888){  
            int orientation = msg.arg1;  
                // For example, arg1 100 gives reverse landscape and 250 gives landscape; angles in
                // 45–70 or 290 and up, and exactly 135 or 225, match no range and leave the
                // orientation unchanged.
                if (orientation > 70 && orientation < 135) {  
                    //横屏  
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);  
                } else if (orientation > 135 && orientation < 225) {  
                    //竖屏  
                    if(mis360){
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);  
                    }
                } else if (orientation > 225 && orientation < 290) {  
                    //横屏  
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
                } else if (orientation >= 10 && orientation < 45) {  
                    //翻转以后竖屏  
                    if(mis360){
                       activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
                    }
                            
                } else if(orientation < 0 && mis360){
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
                }
        }  
          
        super.handleMessage(msg);  
    }  

}
