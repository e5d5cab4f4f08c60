/*
 * Provides a shared AdMob interstitial and banner views that alternate between networks.
 * loadintertialads creates the interstitial with a request limited to G-rated content, keeps that
 * request for reloads, and attaches a listener that runs the pending callback and loads again
 * after each close. displayInterstitial follows the same rules as its counterpart in fullads: the
 * callback runs at once unless a loaded ad is shown, in which case it runs when the ad closes.
 * addbanner returns a banner that has already started loading, switching between a Facebook and an
 * AdMob banner on successive calls.
 */
package com.telnoto.shot.on.oneplusshort.admodel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telnoto.shot.on.oneplusshort.R;

public class loadads {
    private static loadads mInstance;
    boolean isfbbanner = true;
    boolean isshow = true;
    /**
     * Kept for reloads in onAdClosed and displayInterstitial; null until loadintertialads has run.
     */
    AdRequest adRequest;

    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    public InterstitialAd interstitial;

    public void loadintertialads(final Activity activity) {
        //Prepare the Interstitial Ad
        interstitial = new InterstitialAd(activity);

        Bundle extras = new Bundle();
        // max_ad_content_rating G, passed to the AdMob adapter as network extras, asks for
        // general-audience ads only.
        extras.putString("max_ad_content_rating", "G");
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(activity.getResources().getString(R.string.interstial_ad_unit_id));

        //  Interstitial ads must be loaded before they can be shown.
        // AdRequest are used to load an ad.
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Load the interstitial ad
        interstitial.loadAd(adRequest);


        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            // Called when an interstitial ad is closed.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The pending callback runs before the reload and is cleared so it fires only
                // once.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }

                //  Interstitial ads must be loaded before they can be shown.
                interstitial.loadAd(adRequest);


            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    public interface MyCallback {
        void callbackCall();
    }

    /**
     * Holds one pending callback; each displayInterstitial call replaces it.
     */
    public MyCallback myCallback;



    public void displayInterstitial(Activity activity, MyCallback myCallback) {

        this.myCallback = myCallback;

        if (!isshow) {
            if (this.myCallback != null) {
                this.myCallback.callbackCall();
                this.myCallback = null;
            }
        } else {
            if (interstitial == null) {
                if (this.myCallback != null) {
                    this.myCallback.callbackCall();
                    this.myCallback = null;
                }
            } else {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else if (!interstitial.isLoading()) {
                    // Starts another load with the stored request; the caller is not held up, and
                    // its callback runs now.
                    interstitial.loadAd(adRequest);

                    if (this.myCallback != null) {
                        this.myCallback.callbackCall();
                        this.myCallback = null;
                    }
                } else {
                    if (this.myCallback != null) {
                        this.myCallback.callbackCall();
                        this.myCallback = null;
                    }
                }
            }
        }
    }

    AlertDialog alertDialog;


    public View addbanner(Activity activity) {

        // Flipped on every call: the first banner is Facebook's 50dp-high one, the second is
        // AdMob's standard BANNER, and then Facebook again.
        if (isfbbanner) {
            isfbbanner = false;

            AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            adView.loadAd();


            // The view is returned unattached; the caller has to add it to a layout for it to
            // show.
            return adView;
        } else {
            isfbbanner = true;
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            // Insert the Ad Unit ID
            adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
            adView.loadAd(request);

            return adView;
        }
    }

    void setdelay() {

    }
}
