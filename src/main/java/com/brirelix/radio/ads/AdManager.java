package com.brirelix.radio.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.music.videoplayer.R;

/**
 * Process-wide holder for the mobile ads SDK setup and ad requests.
 */
public class AdManager {

    /** The single instance of this class. */
    private static AdManager instance;

    /** The application context. */
    private static Context appContext;

    /** The most recently created interstitial ad. */
    private InterstitialAd interstitial;

    /**
     * Returns the single instance of this class.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton does not hold on to an
            // activity. Contexts passed in later calls are ignored.
            appContext = context.getApplicationContext();
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Initializes the mobile ads SDK.
     */
    private AdManager() {
        // The SDK is initialized only once, because the constructor runs only for the first
        // instance.
        MobileAds.initialize(appContext, appContext.getResources().getString(R.string.app_ad_id));
    }

    /**
     * Loads an ad for the given banner.
     */
    public void loadBanner(AdView banner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);
    }

    /**
     * Creates a new interstitial ad.
     */
    public InterstitialAd newInterstitial() {
        // Each call replaces the stored interstitial. Loading is asynchronous, so the returned ad
        // may not be ready yet.
        interstitial = new InterstitialAd(appContext);
        interstitial.setAdUnitId(appContext.getResources().getString(R.string.interstitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        return interstitial;
    }

}
