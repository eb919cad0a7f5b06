package com.video.player.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Bound to MainActivity's interstitialAd. When this callback runs, b() is called only if a()
 * returns true.
 */
class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener( MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a() {
        super.a();
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        }
    }
}
