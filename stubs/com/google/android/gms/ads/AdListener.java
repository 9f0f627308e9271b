// Stand-in for the ad SDK, which is not served here: the callback that AdView calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdOpened() {
    }
}
