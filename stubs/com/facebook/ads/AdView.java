/* Stand-in for the ad service (not served here, not rebuilt): only what Ac_Detail calls; no ad is ever shown. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where a banner would be. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
    }

    /** Loads nothing: no listener call follows. */
    public void loadAd() {
    }

    /** Holds nothing to release. */
    public void destroy() {
    }
}
