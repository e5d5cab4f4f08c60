/*
 * Loads a Facebook Audience Network native ad and hands the caller a finished view through
 * MyCallback. NativeAds stores the callback and, for adType 1, calls FacebookAds, which creates
 * the NativeAd, attaches a listener and starts the load; any other adType fails at once with an
 * empty message. When the current ad loads, inflateAd builds the layout, fills it from the ad's
 * metadata, registers the clickable views and passes the root layout to callbackCallSuccess. Load
 * errors go to callbackCallFail. The single shared instance keeps one callback and one ad, and
 * each new request replaces both.
 */
package com.telnoto.shot.on.oneplusshort.admodel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.telnoto.shot.on.oneplusshort.R;

import java.util.ArrayList;
import java.util.List;

public class NativeView {

    private static NativeView mInstance;
    private LinearLayout adView;
    /**
     * Replaced by every NativeAds call, so the results of a request still in flight go to the most
     * recent caller.
     */
    private MyCallback myCallback;

    public static NativeView getInstance() {
        if (mInstance == null) {
            mInstance = new NativeView();
        }
        return mInstance;
    }

    public interface MyCallback {
        void callbackCallSuccess(View view);

        void callbackCallClose();

        void callbackCallFail(String msg);
    }
    private NativeAd nativeAd;


    public void NativeAds(@NonNull Activity activity,@NonNull int adType, @NonNull String placementId, @NonNull MyCallback myCallback) {
        this.myCallback = myCallback;

        switch (adType) {
            case 1:
                FacebookAds(activity, placementId);
                break;

            default:
                    if(NativeView.this.myCallback !=null) {
                        NativeView.this.myCallback.callbackCallFail("");
                    }
                 break;
        }
    }


    private void FacebookAds(Activity activity, String placementId) {
        // Each call replaces the current ad, and listeners of earlier ads then see a mismatch in
        // onAdLoaded and drop their ad.
        nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are not matched against the current ad the way loads are, so an error
                // from an earlier ad also reaches the current callback.
                if(NativeView.this.myCallback !=null) {
                    NativeView.this.myCallback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // An ad that is no longer the current one is not shown; the current ad's own load
                // brings the view.
                if ((nativeAd == null) || (nativeAd != ad)) {
                    return;
                } else {
                    inflateAd(nativeAd, activity);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        nativeAd.loadAd();

    }

    private void inflateAd(NativeAd nativeAd, Activity activity) {
        // Clears any view this ad was registered with before, so the registration below starts
        // clean.
        nativeAd.unregisterView();


        LayoutInflater inflater = LayoutInflater.from(activity);

// Inflate the Ad view into the ad layout.
        NativeAdLayout nativeAdLayout = (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);

        // Passing the parent gives the container its layout params, while attachToRoot false
        // leaves adding it to the explicit addView below.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_container, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

// Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Emptying the container first keeps a single options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);



        // The caller receives the outer NativeAdLayout, not adView, since the options view was
        // created against that layout.
        if(NativeView.this.myCallback !=null) {

            NativeView.this.myCallback.callbackCallSuccess(nativeAdLayout);
        }
    }

}
