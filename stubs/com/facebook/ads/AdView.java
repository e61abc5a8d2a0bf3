// Stand-in for the ad SDK's banner (the ad service is not rebuilt): once the ad network is
// initialized, loadAd() shows a plain grey bar of the banner's height; destroy() has nothing to
// release.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        if (AudienceNetworkAds.isInitialized(getContext())) {
            setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.DKGRAY);
            setTextColor(Color.WHITE);
            setText("Ad");
        }
    }

    public void destroy() {
        // The stand-in holds no served ad to release.
    }
}
