/*
 * Shows the logos held in the static ActivityHome.logo in a three-column grid through a
 * LogoAdapter, under the title "Logo". The screen also has a back control and a banner from the
 * loadads singleton.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;
import com.telnoto.shot.on.oneplusshort.adpater.LogoAdapter;

public class Activitylogo extends AppCompatActivity {
    Context context;
    RecyclerView rvLogo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        setbanner();

        context = this;
        rvLogo = findViewById(R.id.rvLogo);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.tvName)).setText("Logo");
        // Three items per row. The adapter is given ActivityHome.logo as it stands when this
        // screen is created.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rvLogo.setLayoutManager(mLayoutManager);
        LogoAdapter adapter = new LogoAdapter(this,ActivityHome.logo);
        rvLogo.setAdapter(adapter);
    }

    /**
     * Same banner setup as the other screens: the view comes from the loadads singleton and is
     * appended to llBanner.
     */
    void setbanner() {
        LinearLayout linearLayoutBanner = findViewById(R.id.llBanner);
        View view = loadads.getInstance().addbanner(this);
        linearLayoutBanner.addView(view);

    }
}
