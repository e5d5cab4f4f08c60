// Stand-in for the Facebook Audience Network InterstitialAd: answers NO_FILL unless test fill is on.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        final boolean fill = AdSettings.fill();
        AdSettings.post(() -> {
            loaded = fill;
            InterstitialAdListener l = listener;
            if (l == null) return;
            if (fill) l.onAdLoaded(this); else l.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() { return loaded; }

    /**
     * Shows nothing and posts both callbacks at once; the real SDK reports dismissal when the user
     * closes the ad.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AdSettings.post(() -> {
            InterstitialAdListener l = listener;
            if (l != null) l.onInterstitialDisplayed(this);
        });
        AdSettings.post(() -> {
            InterstitialAdListener l = listener;
            if (l != null) l.onInterstitialDismissed(this);
        });
        return true;
    }
}
