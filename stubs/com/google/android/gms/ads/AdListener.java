// Stand-in for the mobile ads SDK's ad listener, which no registry serves.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only callback here; the SDK's listener also has others, such as onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }
}
