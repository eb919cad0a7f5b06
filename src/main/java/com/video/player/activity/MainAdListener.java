package com.video.player.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Bound to MainActivity's interstitialAd. When this callback runs, show() is called only if isLoaded()
 * returns true.
 */
class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener( MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
