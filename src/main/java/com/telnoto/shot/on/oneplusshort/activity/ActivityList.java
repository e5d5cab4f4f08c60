/*
 * Lets the user set ActivityHome.devicename by typing a name and pressing submit, which stores it
 * and closes the screen. NameAdapter shows the names in prgmNameList in a vertical list. A banner
 * from loadads is attached first.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;
import com.telnoto.shot.on.oneplusshort.adpater.NameAdapter;

public class ActivityList extends AppCompatActivity {
    RecyclerView rvLogo;
    Context context;
    /**
     * Names handed to NameAdapter, displayed in this order.
     */
    public static String[] prgmNameList = {"OnePlus 7 Pro ", "OnePlus 7", "OnePlus 6T", "OnePlus 6 Marvel Avengers Edition", "OnePlus 2",
            "OnePlus 5", "OnePlus X", "OnePlus One"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_list);
        setbanner();
        context = this;
        rvLogo = findViewById(R.id.rvLogo);
        EditText edtName = findViewById(R.id.edtName);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a name made only of spaces passes and is stored
                // exactly as typed.
                if (edtName.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please enter model name", Toast.LENGTH_SHORT).show();
                } else {
                    // The static field is shared with ActivityHome, so the new name takes effect
                    // there without returning an activity result.
                    ActivityHome.devicename = edtName.getText().toString();
                    Toast.makeText(context, ActivityHome.devicename + " Selected", Toast.LENGTH_SHORT).show();
                    // Leaves the screen only after a non-empty name has been stored.
                    onBackPressed();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLogo.setLayoutManager(mLayoutManager);
        NameAdapter logoAdapter = new NameAdapter(this, prgmNameList);
        rvLogo.setAdapter(logoAdapter);
    }
    void setbanner(){
        ((LinearLayout)findViewById(R.id.llBanner)).addView(loadads.getInstance().addbanner(this));

    }

}
