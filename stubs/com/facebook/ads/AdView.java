// Stand-in for the Facebook Audience Network banner AdView: stays empty unless test fill is on.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        final boolean fill = AdSettings.fill();
        AdSettings.post(() -> {
            removeAllViews();
            if (fill) {
                TextView t = new TextView(getContext());
                t.setText("Ad");
                addView(t);
            }
        });
    }
}
