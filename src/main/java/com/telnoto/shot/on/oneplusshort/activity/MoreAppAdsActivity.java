/*
 * Shows the entries of HomeActivity's static arrayMore in a three-column grid through
 * DevelopMoreAppAdapter. The activity finishes with RESULT_OK when tvYes is tapped or
 * RESULT_CANCELED when tvNo is tapped, so the starting activity can read the choice from its
 * result.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.adpater.DevelopMoreAppAdapter;

public class MoreAppAdsActivity extends AppCompatActivity {

    DevelopMoreAppAdapter developMoreAppAdapter;
    RecyclerView rvMoreapp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        rvMoreapp.setLayoutManager(new GridLayoutManager(this,3));
        loadAd();
        // The adapter gets HomeActivity's static list directly rather than a copy made here.
        developMoreAppAdapter = new DevelopMoreAppAdapter(MoreAppAdsActivity.this, HomeActivity.arrayMore);
        rvMoreapp.setAdapter(developMoreAppAdapter);
        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void loadAd() {
        LinearLayout rl_adview = findViewById(R.id.rl_adview);
    }
}
