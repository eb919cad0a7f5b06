// Stand-in for the mobile ads SDK's entry point, which no registry serves.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Empty here; the SDK starts its ads runtime.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
