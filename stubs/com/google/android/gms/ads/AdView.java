package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/** Plain stand-in for the ads SDK's banner AdView, with no network: a loaded banner is a grey "Ad" box. */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only logs and sets "Ad"; the SDK requests a banner over the network.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner loaded");
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }
}
