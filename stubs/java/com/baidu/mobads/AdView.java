// Stand-in for the Baidu ad SDK (an ad service, not rebuilt): a banner that is a plain box reading "AD".
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String adPlaceId) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xC0, 0x50, 0x00));
    }

    /** The stand-in loads no ad, so it has nothing to report to the listener. */
    public void setListener(AdViewListener listener) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
