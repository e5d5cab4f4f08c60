/*
 * Start screen of the app. It preloads two interstitial ads, shows a looping pager of four banner
 * images and fills a three-column grid with other apps fetched from a server. Start shows an
 * interstitial through fullads and opens ActivityHome only from that ad's completion callback.
 * Rate opens a rating dialog. The back key opens MoreAppAdsActivity for a result and closes this
 * screen only when that activity answers RESULT_OK.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.fullads;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;
import com.telnoto.shot.on.oneplusshort.adpater.DemoInfiniteAdapter;
import com.telnoto.shot.on.oneplusshort.adpater.DevelopMoreAppAdapter;
import com.telnoto.shot.on.oneplusshort.model.MoreAppModel;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    LoopingViewPager loopingViewPager;
    /**
     * Drawable ids for the looping banner pager, filled in onCreate.
     */
    ArrayList<Integer > arrayBanner = new ArrayList<>();
    DemoInfiniteAdapter demoInfiniteAdapter;
    RecyclerView rvMoreapp;
    /**
     * Kept in a field so that the listeners, which are created before the dialog exists, can
     * dismiss it. It is set in showrating.
     */
    AlertDialog alertDialog;
    /**
     * Static and shared. Each successful fetch clears and refills it, and the grid adapter is
     * built over it.
     */
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Both ad singletons start loading here, so an ad may be ready by the time Start is
        // tapped.
        loadads.getInstance().loadintertialads(HomeActivity.this);
        fullads.getInstance().loadintertialads(HomeActivity.this);
        loopingViewPager= findViewById(R.id.viewpager);
        rvMoreapp= findViewById(R.id.rvMoreapp);
        arrayBanner.add(R.mipmap.ic_banner1);
        arrayBanner.add(R.mipmap.ic_banner2);
        arrayBanner.add(R.mipmap.ic_banner4);
        arrayBanner.add(R.mipmap.ic_banner5);
        rvMoreapp.setLayoutManager(new GridLayoutManager(this,3));
        demoInfiniteAdapter = new DemoInfiniteAdapter(this,arrayBanner,true);
        loopingViewPager.setAdapter(demoInfiniteAdapter);
        GetMore();
        findViewById(R.id.cvRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showrating();
            }
        });
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivityHome is opened from the callback, so navigation waits until the ad flow
                // in fullads calls back.
                fullads.getInstance().showad(HomeActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(HomeActivity.this,ActivityHome.class));
                    }
                });

            }
        });

    }

    /**
     * Builds a new dialog on every call, so each tap on Rate creates a fresh dialog and replaces
     * alertDialog.
     */
    public void showrating() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layoutrating, null);
        TextView Tvlater = view.findViewById(R.id.Tvlater);
        TextView Tvno = view.findViewById(R.id.Tvno);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        Tvlater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        Tvno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar,
                                        float rating, boolean fromUser) {
                // A rating of 4 or more opens this app's store page by its package name, while a
                // lower rating only thanks the user. The dialog closes in both cases, so the first
                // change to the stars decides the outcome.
                if (rating >= 4) {
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(HomeActivity.this, "Thank you for review", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });


        alertDialogBuilder.setView(view);
        try {
            alertDialog = alertDialogBuilder.create();
            // Touches outside do not close the dialog, so it ends through Later, No, the rating
            // bar or the back key. The transparent window background lets the inflated layout's
            // own shape show.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts this app's package name to the server. On a JSON object reply, each element of its
     * data array becomes a MoreAppModel, and the list is shown in rvMoreapp. A non-cancelable
     * progress dialog covers the screen until the request ends.
     */
    public void GetMore() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();

        final AsyncHttpClient client = new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        params.put("package", getPackageName());
        client.post("https://moreapps.example/getshareapp", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                progress.dismiss();
                try {
                    // Cleared before parsing so a repeated fetch does not append duplicates. If
                    // parsing throws partway, the list keeps the entries added so far and the grid
                    // is not rebuilt.
                    arrayMore.clear();
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objData = jsonArray.getJSONObject(i);
                        // Gson maps each element's keys onto MoreAppModel fields by name, and
                        // skips keys that have no matching field.
                        MoreAppModel model = new Gson().fromJson(objData.toString(), MoreAppModel.class);
                        arrayMore.add(model);
                    }
                    DevelopMoreAppAdapter developMoreAppAdapter = new DevelopMoreAppAdapter(HomeActivity.this, arrayMore);
                    rvMoreapp.setAdapter(developMoreAppAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A reply that is a JSON array rather than an object only closes the dialog and leaves
            // the grid as it was.
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                progress.dismiss();
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progress.dismiss();
            }

            // Runs once the request has finished, whatever its outcome or body, so a failure
            // with a body that is no JSON object also dismisses the dialog.
            @Override
            public void onFinish() {
                progress.dismiss();
            }


        });
    }
    @Override
    public void onBackPressed() {
        // Back does not close this screen directly. It opens MoreAppAdsActivity, and
        // onActivityResult decides from that activity's answer whether to finish.
        startActivityForResult(new Intent(HomeActivity.this, MoreAppAdsActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request 1001 returning RESULT_OK closes this screen; any other answer leaves it
            // open.
            if (requestCode == 1001 && resultCode== Activity.RESULT_OK) {
                finish();
            }
        } catch (Exception e) {

        }
    }
}
