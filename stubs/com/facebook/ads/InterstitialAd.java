/* Stand-in for the ad service (not served here, not rebuilt): only what Ac_Detail calls; no ad is ever shown. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Loads nothing: no listener call follows. */
    public void loadAd() {
    }

    public boolean show() {
        return false;
    }

    /** Holds nothing to release. */
    public void destroy() {
    }
}
