/*
 * Manages a Facebook Audience Network interstitial for every screen through one shared instance,
 * with display requests that finish by running a caller's callback. loadintertialads alternates
 * between two placement strings on successive calls, starts the load and attaches a listener that
 * runs the pending callback and reloads after each dismissal. displayInterstitial runs the
 * callback at once when no ad can be shown, or leaves it for the dismiss listener when a loaded ad
 * is shown. showad switches between this class and loadads on successive calls and guards the
 * final callback. showprogress and hideprogress open and close a transparent loading dialog.
 */
package com.telnoto.shot.on.oneplusshort.admodel;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telnoto.shot.on.oneplusshort.R;

public class fullads {


    /**
     * Set when a load starts and cleared on load or error, so displayInterstitial does not start a
     * second load while one is running.
     */
    boolean isloading = false;
    private static fullads mInstance;
    /**
     * When false, displayInterstitial skips the ad and runs the callback straight away.
     */
    boolean isshow = true;
    public boolean isfb = true;
    /**
     * Flipped by each loadintertialads call: the first call uses fb_interstial, the second
     * fb_interstial_sec, and the third fb_interstial again.
     */
    public boolean isfbInetrOne = true;

    public static fullads getInstance() {
        if (mInstance == null) {
            mInstance = new fullads();
        }
        return mInstance;
    }

    public InterstitialAd interstitial;

    public void loadintertialads(final Activity activity) {
        //Prepare the Interstitial Ad
        if(isfbInetrOne) {
            isfbInetrOne = false;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial));
        }
        else  {
            isfbInetrOne = true;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial_sec));
        }
        // Load the interstitial ad
        interstitial.loadAd();
        isloading = true;


        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                try {
                    // Cleared after running so a later dismissal cannot call the same callback
                    // twice.
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1 = null;
                    }
                        // The same interstitial object is loaded again so the next display can
                        // find a ready ad.
                        interstitial.loadAd();
                        Log.d("AdStatus","FB Ad Load");
                        isloading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isloading = false;
                Log.d("AdStatus", adError.getErrorCode()+" "+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isloading = false;
                Log.d("AdStatus","FB Ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }





    MyCallback1 myCallback1;


    public void displayInterstitial(Activity activity,MyCallback1 myCallback1) {

        // Stored before any branch so the dismiss listener can run it when an ad is shown below.
        this.myCallback1 = myCallback1;
        if (!isshow) {
            if (this.myCallback1 != null) {
                this.myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        } else {
            if (interstitial == null) {
                if (this.myCallback1 != null) {
                    this.myCallback1.callbackCall1();
                    this.myCallback1 = null;
                }
            } else {
                if (interstitial.isAdLoaded()) {
                    // The callback stays pending here; onInterstitialDismissed runs it once the ad
                    // is closed.
                    interstitial.show();
                } else if (!isloading) {
                    // A new load starts, but the caller does not wait for it: the callback runs
                    // now, and a later call may find the ad ready.
                    interstitial.loadAd();
                    Log.d("AdStatus","Ad Load");
                    isloading = true;
                    if (this.myCallback1 != null) {
                        this.myCallback1.callbackCall1();
                        this.myCallback1 = null;
                    }
                } else {
                    if (this.myCallback1 != null) {
                        this.myCallback1.callbackCall1();
                        this.myCallback1 = null;
                    }
                }
            }
        }
    }

    public interface MyCallback1 {
        void callbackCall1();
    }

    AlertDialog alertDialog;

    public void showprogress(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View loadingImage = inflater.inflate(R.layout.progessbar_load, null);
        builder.setView(loadingImage);
        // Each call replaces the stored dialog, so hideprogress can only close the most recent
        // one.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the inflated progress layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();
    }

    public void hideprogress() {
        try {
            // Guarded because dismissing a dialog whose window is already gone can throw.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showad(final Activity context, MyCallbackfinal myCallbackfinal) {
        //Show Ad
        final MyCallbackfinal[] myCallbackfinal1 = {myCallbackfinal};


         // isfb alternates the network on each call: the first showad goes through this class, the
         // second through loadads, and the third through this class again.
         if (fullads.getInstance().isfb) {
            fullads.getInstance().isfb = false;
            fullads.getInstance().displayInterstitial(context, new fullads.MyCallback1() {
                @Override
                public void callbackCall1() {
                    // When the activity is finishing, the final callback is skipped, so no
                    // follow-up work starts on a closing screen.
                    if (!context.isFinishing()) {
                        if (myCallbackfinal1[0] != null) {
                            myCallbackfinal1[0].callbackCallfinal();
                            myCallbackfinal1[0] = null;
                        }
                    }
                }
            });
        } else {
            fullads.getInstance().isfb = true;

            loadads.getInstance().displayInterstitial(context, new loadads.MyCallback() {
                @Override
                public void callbackCall() {
                    if (!context.isFinishing()) {
                        if (myCallbackfinal1[0] != null) {
                            myCallbackfinal1[0].callbackCallfinal();
                            myCallbackfinal1[0] = null;
                        }
                    }
                }
            });
        }


    }
    public interface MyCallbackfinal {
        void callbackCallfinal();
    }
}
