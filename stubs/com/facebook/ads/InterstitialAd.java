// Stand-in for the ad SDK's interstitial (the ad service is not rebuilt): it loads once the ad
// network is initialized and, like a served ad, is invalidated an hour after loading; show() opens
// a full-screen placeholder that the user closes.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.Button;

import java.util.EnumSet;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        loaded = !invalidated && AudienceNetworkAds.isInitialized(context);
        loadedAt = SystemClock.elapsedRealtime();
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated || SystemClock.elapsedRealtime() - loadedAt > DateUtils.HOUR_IN_MILLIS;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnDismissListener(d -> {
            loaded = false;
            listener.onInterstitialDismissed(this);
        });
        dialog.show();
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        invalidated = true;
        loaded = false;
    }
}
