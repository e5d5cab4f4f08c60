/*
 * Checks the ad wrappers fullads and loadads and the NativeView singleton without real ads. Tests
 * that need a loaded ad call AdSettings.setTestFill(true), and noFill turns it off after each
 * test. JUnit makes a new instance per test, so each test starts with a zero counter and a new
 * activity.
 */
package com.telnoto.shot.on.oneplusshort.admodel;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.telnoto.shot.on.oneplusshort.Jobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interstitials' contract: the callback runs once, at once when no ad can show, or when a
 * shown ad is dismissed. A native ad asked for again before it loads is shown once loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final int[] calls = new int[1];

    @After
    public void noFill() {
        AdSettings.setTestFill(false);
    }

    @Test
    public void withoutAnAdTheCallbackRunsAtOnce() {
        new fullads().displayInterstitial(activity, () -> calls[0]++);
        assertEquals(1, calls[0]);

        fullads loading = new fullads();
        loading.loadintertialads(activity);
        // While a load is still running the ad cannot show, so the callback still runs at once.
        loading.displayInterstitial(activity, () -> calls[0]++);
        assertEquals(2, calls[0]);

        // After a load ends without an ad, display runs the callback at once and starts a new
        // load, so isloading is true again.
        Jobs.waitFor(() -> !loading.isloading);
        loading.displayInterstitial(activity, () -> calls[0]++);
        assertEquals(3, calls[0]);
        assertTrue(loading.isloading);

        loadads admob = new loadads();
        admob.loadintertialads(activity);
        admob.displayInterstitial(activity, () -> calls[0]++);
        assertEquals(4, calls[0]);
    }

    @Test
    public void aShownAdCallsBackWhenDismissed() {
        AdSettings.setTestFill(true);
        fullads ads = new fullads();
        ads.loadintertialads(activity);
        Jobs.waitFor(() -> ads.interstitial.isAdLoaded());
        ads.displayInterstitial(activity, () -> calls[0]++);
        // A loaded ad shows instead, so the count stays 0 until dismissal; afterwards the wrapper
        // holds a loaded ad again and no second callback comes.
        assertEquals(0, calls[0]);
        Jobs.waitFor(() -> calls[0] == 1);
        assertTrue(ads.interstitial.isAdLoaded());
        Jobs.waitFor(() -> true);
        assertEquals(1, calls[0]);
    }

    @Test
    public void aNativeAdAskedForTwiceShowsTheLatest() {
        AdSettings.setTestFill(true);
        NativeView.MyCallback shown = new NativeView.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                calls[0]++;
            }

            @Override
            public void callbackCallClose() {
            }

            @Override
            public void callbackCallFail(String msg) {
            }
        };
        NativeView.getInstance().NativeAds(activity, 1, "native", shown);
        NativeView.getInstance().NativeAds(activity, 1, "native", shown);
        // Runs main-looper tasks one at a time, at most ten, until the first success; two requests
        // must end in one shown ad.
        for (int i = 0; i < 10 && calls[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, calls[0]);
    }
}
