// Stand-in for the Baidu ad SDK (an ad service, not rebuilt): the splash ad puts a plain box reading
// "AD" into the given ViewGroup at once and reports it present; a tap on it reports a click.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    private final ViewGroup mParent;
    private final TextView mView;

    public SplashAd(Context context, ViewGroup parent, final SplashAdListener listener, String adPlaceId,
            boolean canClick) {
        mParent = parent;
        mView = new TextView(context);
        mView.setText("AD");
        mView.setGravity(Gravity.CENTER);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0x20, 0x40, 0xA0));
        if (canClick) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick();
                }
            });
        }
        parent.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }

    public void destroy() {
        mParent.removeView(mView);
    }
}
