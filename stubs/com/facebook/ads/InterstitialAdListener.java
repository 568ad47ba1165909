/* Stand-in for the ad service (not served here, not rebuilt): only what Ac_Detail calls; no ad is ever shown. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
