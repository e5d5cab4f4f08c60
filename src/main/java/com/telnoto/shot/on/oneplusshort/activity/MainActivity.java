/*
 * Shows the picture whose URI arrives in the "imageUri" extra, lets the user choose a frame
 * overlay from a cover-flow strip, and saves the composed frame layout to the media store before
 * opening ActivityOutput with the saved image's URI. The `tab` panel holds the picker: share shows
 * it, while setimg and the back key hide it. One interstitial is loaded in onCreate and loaded
 * again after it closes or fails. displayInterstitial shows it only when it is ready: five seconds
 * after creation, from the button handlers, and on every third touch counted on cover-flow items.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telnoto.shot.on.oneplusshort.MultiTouchListener;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.view.ShapedDraweeView;

import java.io.ByteArrayOutputStream;

public class MainActivity extends AppCompatActivity {
    public static Bitmap bitmap;
    Uri uri;
    RelativeLayout tab;
    private FancyCoverFlow fancyCoverFlow;
    /**
     * Shared by all cover-flow items; it rises with each touch event they receive and returns to 0
     * when it reaches 3.
     */
    int touchCount=0;
    /**
     * Position of the cover-flow item that last received a touch.
     */
    int currentpos = 0;
    ImageView frameImage;
    private InterstitialAd interstitial;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before setContentView, since Drawee views in the layout
        // need it when they are inflated.
        Fresco.initialize(getApplication());
        setContentView(R.layout.activity_main);

        AdRequest adRequest=new AdRequest.Builder().build();
        AdView adView=findViewById(R.id.adView);
        adView.loadAd(adRequest);

        Intent intent=getIntent();
        // The starting intent must carry "imageUri" as a string extra; Uri.parse throws when given
        // null.
        uri= Uri.parse(intent.getStringExtra("imageUri"));
        ImageView getimg = findViewById(R.id.getimg);
        getimg.setImageURI(uri);
        getimg.setOnTouchListener(new MultiTouchListener());


        fancyCoverFlow = findViewById(R.id.fancyCoverFlow);
        frameImage = findViewById(R.id.img);
        tab = findViewById(R.id.tab);


        fancyCoverFlow.setAdapter(new FancyCoverFlowSampleAdapter());
        // Unselected frames keep full opacity but lose all colour (saturation 0) and shrink to 30%
        // of their size, with no gap and no rotation between items.
        fancyCoverFlow.setUnselectedAlpha(1.0f);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setUnselectedScale(0.3f);
        fancyCoverFlow.setSpacing(0);
        fancyCoverFlow.setMaxRotation(0);
        fancyCoverFlow.setScaleDownGravity(0.0f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

        interstitial = new InterstitialAd(MainActivity.this);

        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

        final AdRequest finalAdRequest = new AdRequest.Builder().build();
        interstitial.loadAd(finalAdRequest);
        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loading again after each close means a later displayInterstitial can find a
                // ready ad; the same request is reused.
                interstitial.loadAd(finalAdRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load starts another one at once, with no delay between attempts.
                interstitial.loadAd(finalAdRequest);
            }

            @Override
            public void onAdLoaded() {
            }
        });

        final Handler firstAdHandler = new Handler();
        // After 5000 ms the ad is shown only if it has finished loading by then; otherwise nothing
        // happens.
        firstAdHandler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                displayInterstitial();
            }
        },5000);
    }

    /**
     * Loads the stored image into the shaped Drawee view, sets it again on the movable image view,
     * and makes the shaped view invisible two seconds later.
     */
    private void rightBlackSmall() {
        final ShapedDraweeView shapedDraweeView = findViewById(R.id.mShapedDraweeView1);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
        shapedDraweeView.setController(controller);
        ImageView getimg = findViewById(R.id.getimg);
        getimg.setImageURI(uri);
        getimg.setOnTouchListener(new MultiTouchListener());
        final Handler hideHandler = new Handler();

        hideHandler.postDelayed(new Runnable() {
            public void run() {
                shapedDraweeView.buildDrawingCache();
                shapedDraweeView.getDrawingCache();
                shapedDraweeView.setVisibility(View.INVISIBLE);
            }
        }, 2000);

    }

    public void share(View view) {
        displayInterstitial();
        tab.setVisibility(View.VISIBLE);
    }

    /**
     * Snapshots the whole frame layout, photo plus chosen frame, as a bitmap and stores it through
     * getImageUri. The resulting content URI goes to ActivityOutput; if the save fails, a toast is
     * shown and the screen stays here.
     */
    public void download(View view) {
        displayInterstitial();
        RelativeLayout framelayout = findViewById(R.id.frame);
        // The drawing cache has to be enabled and built before getDrawingCache returns the
        // rendered layout.
        framelayout.setDrawingCacheEnabled(true);
        framelayout.buildDrawingCache();
        Bitmap mainBitmap = framelayout.getDrawingCache();

        Uri uri = getImageUri(MainActivity.this, mainBitmap);
        if (uri == null) {
            Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MainActivity.this, ActivityOutput.class);
        intent.putExtra("imageUri", uri.toString());

        startActivity(intent);


    }
    /**
     * Saves the bitmap to the MediaStore image collection under the title "Kitesframe" and returns
     * its content URI, or null when insertImage fails.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Kitesframe", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Does nothing when the ad is not ready; loading is left to onCreate and the ad listener.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void intenttoplystore(View v) {
        displayInterstitial();
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            // The market: URI opens the store app; when no activity handles it, the web listing
            // for the same package is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * The first back press closes the picker panel if it is open; otherwise back acts normally.
     * Other keys go on to the activity's own handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            if(tab.getVisibility() == View.VISIBLE) {
                tab.setVisibility(View.GONE);
            }
            else {
                onBackPressed();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setimg(View view) {
        // The selected position indexes the activity's own images array, not the adapter's copy,
        // so both arrays must list the same frames in the same order. With the single entry here,
        // position 0 sets R.mipmap.f1.
        int position = fancyCoverFlow.getSelectedItemPosition();
        tab.setVisibility(View.GONE);
        displayInterstitial();
        frameImage.setImageResource(images[position]);
    }

    private int[] images = {
            R.mipmap.f1,
    };

    public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {
        private int[] images = {
                R.mipmap.f1,
        };

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Integer getItem(int i) {
            return images[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
            CustomViewGroup customViewGroup = null;

            // A recycled view can be cast because this adapter only creates CustomViewGroup items.
            if (reuseableView != null) {
                customViewGroup = (CustomViewGroup) reuseableView;
            } else {
                customViewGroup = new CustomViewGroup(viewGroup.getContext());
                // New items get a fixed 400 by 1000 pixel size; recycled ones keep theirs.
                customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(400, 1000));
            }

            final int position = i;

            customViewGroup.getImageView().setImageResource(getItem(i));
            customViewGroup.getImageView().setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    currentpos = position;
                    // The count is shared across items, so touches on different frames add up;
                    // every third one resets it and tries to show the interstitial.
                    touchCount++;
                    if (touchCount==3){
                        touchCount=0;
                        displayInterstitial();
                    }


                    // Returning false leaves the event unconsumed, so the cover flow can still
                    // handle it.
                    return false;
                }
            });


            return customViewGroup;
        }

        /**
         * A vertical LinearLayout holding one ImageView that fills it; getCoverFlowItem sets the
         * frame drawable on that image.
         */
        private class CustomViewGroup extends LinearLayout {
            private ImageView imageView;

            private CustomViewGroup(Context context) {
                super(context);

                this.setOrientation(LinearLayout.VERTICAL);

                imageView = new ImageView(context);
                imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                this.addView(imageView);
            }

            private ImageView getImageView() {
                return imageView;
            }
        }
    }



}
