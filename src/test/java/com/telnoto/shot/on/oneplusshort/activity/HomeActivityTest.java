/*
 * Drives HomeActivity under Robolectric: the wrapping banner pager, the more-apps grid filled from
 * a server answer and its failure path, the rate dialog, Start, and the back-button exit prompt.
 * open() builds a fresh activity for each test, and restore() clears the JVM-wide stubserver.root
 * property so that a changed root cannot leak into later tests. Results are read from shadows: the
 * latest dialog, the latest toast and the next started intent.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnoto.shot.on.oneplusshort.Jobs;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.fullads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen's jobs: banners, more apps, rate, Start and the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HomeActivity home;

    @Before
    public void open() {
        Jobs.waitFor(() -> true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void restore() {
        System.clearProperty("stubserver.root");
    }

    @Test
    public void bannerPagesWrapAround() {
        ViewPager pager = home.findViewById(R.id.viewpager);
        int pages = pager.getAdapter().getCount();
        // Six pages fit four banners plus a fake copy at each end; page 0 copies the last banner,
        // so the pager must end on that banner's real page, 4.
        assertEquals(6, pages);
        pager.setCurrentItem(0, false);
        Jobs.waitFor(() -> true);
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void moreAppsComeFromTheServer() {
        RecyclerView grid = home.findViewById(R.id.rvMoreapp);
        // The grid fills only after the server answers, so the test waits for both an adapter and
        // at least one laid-out child.
        Jobs.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals("Photo Frames", ((TextView) grid.getChildAt(0).findViewById(R.id.tvAppName)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        grid.getChildAt(0).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The link uses the first entry of the static HomeActivity.arrayMore, which all
        // HomeActivity instances share.
        assertEquals("https://play.google.com/store/apps/details?id=" + HomeActivity.arrayMore.get(0).getPackage_name(),
                store.getDataString());
    }

    @Test
    public void failedMoreAppsRequestClosesTheProgressDialog() {
        System.setProperty("stubserver.root", "target/no-such-folder");
        // A second activity is needed because the one from open() was set up before the root
        // changed.
        HomeActivity other = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        Jobs.waitFor(() -> !progress.isShowing());
        assertEquals(null, ((RecyclerView) other.findViewById(R.id.rvMoreapp)).getAdapter());
    }

    @Test
    public void rateOfFourOpensTheStoreAndLessThanksTheUser() {
        home.findViewById(R.id.cvRate).performClick();
        // setRating fires the bar's change listener just as a user change would, so no touch is
        // needed; 3 is below 4, so only a thanks toast shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        assertEquals("Thank you for review", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // A rating of exactly 4 opens this app's own store page and closes the dialog.
        home.findViewById(R.id.cvRate).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.cvRate).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Tvlater).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startOpensTheMenuWhicheverAdNetworkIsNext() {
        // Clicked twice, since the ad chosen may differ from one click to the next; each time
        // ActivityHome must already be started when the intent is read.
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.cvStart).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
            Jobs.waitFor(() -> true);
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back does not finish the screen at once; it starts MoreAppAdsActivity as an exit prompt
        // and waits for its result.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreAppAdsActivity.class.getName(), exit.getComponent().getClassName());

        MoreAppAdsActivity moreApps = Robolectric.buildActivity(MoreAppAdsActivity.class, exit).setup().get();
        moreApps.findViewById(R.id.tvNo).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(moreApps).getResultCode());
        // Robolectric does not deliver the result by itself, so the test hands it over; a cancel
        // must leave the home screen open.
        shadowOf(home).receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());

        moreApps = Robolectric.buildActivity(MoreAppAdsActivity.class, exit).setup().get();
        moreApps.findViewById(R.id.tvYes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(moreApps).getResultCode());
        assertTrue(moreApps.isFinishing());
        shadowOf(home).receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }
}
