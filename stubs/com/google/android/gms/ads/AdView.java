// Stand-in for the ad SDK, which is not served here: a plain strip with the word Ad once loaded;
// a click on it counts as the user opening the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
