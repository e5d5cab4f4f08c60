/*
 * Shows sticker categories as tabs and returns the URL of the sticker the user picks. Categories
 * live in the static Constant.stickerlist. If it already has entries, the tabs are built at once;
 * otherwise setsticker downloads the categories as JSON, fills the list and then builds the tabs,
 * so the download happens only while the list is empty. TabImage replaces each tab's view after a
 * delay, and onMethodCallbackforsticker ends the screen with the chosen URL as its result.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.fullads;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;
import com.telnoto.shot.on.oneplusshort.adpater.StickerAdapter;
import com.telnoto.shot.on.oneplusshort.adpater.ViewPagerAdapter;
import com.telnoto.shot.on.oneplusshort.model.Constant;
import com.telnoto.shot.on.oneplusshort.model.wallpaper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStickerCategory extends AppCompatActivity implements StickerAdapter.AdapterstickerCallback {


    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Created only once categories are present, and TabImage reads it in its delayed run, so it
     * must be set before that run.
     */
    ViewPagerAdapter viewPagerAdapter;

    ImageView imgback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_tab_text_ex1);

        tabLayout = findViewById(R.id.tabs);
        imgback= findViewById(R.id.imgback);
        viewPager =findViewById(R.id.viewpager);
        bannerads();
        // A non-empty list left from an earlier visit skips the network request.
        if (Constant.stickerlist.size()>0)
        {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            TabImage();
        }else {
            setsticker();
        }
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });




    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void bannerads() {

        ((LinearLayout)findViewById(R.id.banner_container)).addView(loadads.getInstance().addbanner(this));

    }

    public void setsticker() {

        // The progress popup is hidden once the request finishes, whatever its outcome.
        fullads.getInstance().showprogress(ActivityStickerCategory.this);
        // The request runs asynchronously, and its handler callbacks are delivered back on the
        // main thread, which is why they can update the views.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get("http://api.example/GetStorySticker", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                fullads.getInstance().hideprogress();
                try {
                    // Expects an object with a "data" array whose items hold "name", "image" and
                    // "sticker". A missing key throws, skips the tab setup, and empties the
                    // cache so that the next open fetches again.
                    JSONArray array = response.getJSONArray("data");
                    // Entries are appended, which relies on the list being empty here; setsticker
                    // is reached only when its size was zero.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        wallpaper category = new wallpaper();
                        category.setCategory(obj.getString("name"));
                        category.setThume(obj.getString("image"));
                        category.setImages(obj.getString("sticker"));
                        Constant.stickerlist.add(category);


                    }



                    // Built after the loop so the adapter sees every parsed category.
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(viewPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    TabImage();
                } catch (JSONException e) {
                    // Removes any entries added before the failing item, so the list is either
                    // complete or empty.
                    Constant.stickerlist.clear();
                    e.printStackTrace();
                }


            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                fullads.getInstance().hideprogress();
            }

            @Override
            public void onFinish() {
                fullads.getInstance().hideprogress();
            }

        });


    }

    /**
     * Called through StickerAdapter's callback when a sticker is chosen. The URL goes back to the
     * starting activity under the key stickerurl with RESULT_OK, and finish closes this screen.
     */
    @Override
    public void onMethodCallbackforsticker(String stickerurl) {
        Intent data=new Intent();
        data.putExtra("stickerurl",stickerurl);
        setResult(RESULT_OK, data);
        finish();
    }
    public void TabImage() {
        // Custom tab views are set one second later on the current thread's looper. Any exception,
        // such as a tab that is still null, is swallowed, which leaves the default tab views in
        // place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        // getTabView builds the view for index i; the loop covers each tab present
                        // when the delay ends.
                        tabLayout.getTabAt(i).setCustomView(viewPagerAdapter.getTabView(i,ActivityStickerCategory.this));
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }
}
