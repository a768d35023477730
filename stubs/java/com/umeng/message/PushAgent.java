// Stand-in for the Umeng push SDK (a push service, not rebuilt): it only logs the app start it is told of.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
        Log.i("PushAgent", "onAppStart");
    }
}
