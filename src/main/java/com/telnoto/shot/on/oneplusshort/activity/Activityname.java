/*
 * Asks the user for a name. Done stores a non-empty entry in the static ActivityHome.textname and
 * closes the screen, while an empty entry only shows a toast. Once the NativeView singleton
 * reports success, the llBanner container is filled with the native ad view it returns.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.NativeView;

public class Activityname extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutname);
        EditText edtName = findViewById(R.id.edtname);
        Button btnDone = findViewById(R.id.btndone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected, so a name made only of spaces is accepted and
                // stored as typed.
                if (!edtName.getText().toString().equals("")) {
                    ActivityHome.textname = edtName.getText().toString();
                    finish();
                } else {
                    Toast.makeText(Activityname.this, "Please enter name.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final LinearLayout fb_banner_ads = findViewById(R.id.llBanner);
        NativeView instance = NativeView.getInstance();
        instance.NativeAds(this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
            @Override
            public void callbackCallFail(String s) {
                // A failed load only logs the message, leaving the banner area as the layout
                // defines it.
                Log.d("error",s);
            }

            @Override
            public void callbackCallSuccess(View view) {
                // Clears the container first so that it holds only the ad view passed in.
                fb_banner_ads.removeAllViews();
                fb_banner_ads.addView(view);

            }

            @Override
            public void callbackCallClose() {

            }
        });

    }
}
