/* Stand-in for the ad service (not served here, not rebuilt): only what Ac_Detail calls; no ad is ever shown. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
