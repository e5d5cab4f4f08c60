// Stand-in for the Facebook Audience Network NativeAd: answers NO_FILL unless test fill is on.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        final boolean fill = AdSettings.fill();
        AdSettings.post(() -> {
            loaded = fill;
            NativeAdListener l = listener;
            if (l == null) return;
            if (fill) l.onAdLoaded(this); else l.onError(this, AdError.NO_FILL);
        });
    }

    public void unregisterView() {
    }

    /**
     * Does nothing here; the real SDK wires the given views for clicks and impression logging.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    public String getAdvertiserName() { return loaded ? "Advertiser" : null; }

    public String getAdBodyText() { return loaded ? "Body" : null; }

    public String getAdSocialContext() { return loaded ? "Social" : null; }

    public boolean hasCallToAction() { return loaded; }

    public String getAdCallToAction() { return loaded ? "Install" : null; }

    public String getSponsoredTranslation() { return "Sponsored"; }
}
