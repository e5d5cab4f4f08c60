/*
 * Screen offering three choices. Picking one stores 1, 2 or 3 in the static ActivityHome.position
 * and closes the screen, while the back control leaves without touching that value. A banner from
 * the loadads singleton is added when the screen is created.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;

public class Activityadvance extends AppCompatActivity {

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutadvance);

        setbanner();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView tv1 = findViewById(R.id.Tv1);
        TextView tv2 = findViewById(R.id.Tv2);
        TextView tv3 = findViewById(R.id.Tv3);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the choice through shared static state rather than a result intent.
                // Whatever reads ActivityHome.position after this screen closes sees the new
                // value.
                ActivityHome.position = 1;
                finish();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHome.position = 2;
                finish();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHome.position = 3;
                finish();
            }
        });

    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Adds the banner view from the loadads singleton to the llBanner container. The layout must
     * contain llBanner, or addView is called on null and throws.
     */
    void setbanner() {
        LinearLayout linearLayoutBanner = findViewById(R.id.llBanner);
        View view = loadads.getInstance().addbanner(this);
        linearLayoutBanner.addView(view);

    }
}
