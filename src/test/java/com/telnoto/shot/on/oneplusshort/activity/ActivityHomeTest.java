/*
 * Exercises the menu screen by calling its click handlers directly with a null view and checking
 * what each one starts or stores. Screens the menu opens are built, via opened, from the very
 * intent it started, so any extras reach them. Jobs.answerPicker plays the picker results. Most
 * choices land in ActivityHome's static fields, which the tests read back.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnoto.shot.on.oneplusshort.Jobs;
import com.telnoto.shot.on.oneplusshort.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menu's jobs, each from ActivityHome's own handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ActivityHome menu;

    @Before
    public void open() {
        // A fresh menu for each test, since each test reads started intents from this activity's
        // queue.
        menu = Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    /** Runs a menu handler and builds the screen it opens. */
    <T extends android.app.Activity> T opened(Class<T> screen) {
        // Takes the oldest started intent not yet read, so each call must follow the handler that
        // started that screen.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void cameraAndGalleryOpenTheEditorWithThePhoto() throws Exception {
        // The camera intent names an output URI, so answerPicker writes the photo there and needs
        // no file.
        menu.callcamera(null);
        Uri taken = Jobs.answerPicker(menu, null);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityImageEditor.class.getName(), editor.getComponent().getClassName());
        // The editor receives the photo as the string form of its URI, under imageUri.
        assertEquals(taken.toString(), editor.getStringExtra("imageUri"));

        menu.callgallery(null);
        Uri picked = Jobs.answerPicker(menu, folder.newFile("picked.png"));
        assertEquals(picked.toString(), shadowOf(menu).getNextStartedActivity().getStringExtra("imageUri"));
    }

    @Test
    public void deviceListSetsTheModelByTapOrByName() {
        menu.callListofdevice(null);
        ActivityList list = opened(ActivityList.class);
        RecyclerView models = list.findViewById(R.id.rvLogo);
        // The third row, index 2, is expected to be OnePlus 6T, and the tap also finishes the
        // list.
        models.getChildAt(2).performClick();
        assertEquals("OnePlus 6T", ActivityHome.devicename);
        assertTrue(list.isFinishing());

        // A second list screen covers the typed-name path, where an empty name only raises a
        // toast.
        list = Robolectric.buildActivity(ActivityList.class).setup().get();
        list.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter model name", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.edtName)).setText("OnePlus 8");
        list.findViewById(R.id.btnSubmit).performClick();
        assertEquals("OnePlus 8", ActivityHome.devicename);
        assertTrue(list.isFinishing());
    }

    @Test
    public void logoTapChoosesTheWatermarkLogo() {
        menu.callListoflogo(null);
        Activitylogo logos = opened(Activitylogo.class);
        ((RecyclerView) logos.findViewById(R.id.rvLogo)).getChildAt(3).performClick();
        // The fourth logo row, index 3, stores type 3.
        assertEquals(3, ActivityHome.type);
    }

    @Test
    public void nameIsStoredAndEmptyNameRefused() {
        menu.callactivityname(null);
        Activityname name = opened(Activityname.class);
        // Before any text is typed, done refuses with a toast.
        name.findViewById(R.id.btndone).performClick();
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.edtname)).setText("Ann");
        name.findViewById(R.id.btndone).performClick();
        assertEquals("Ann", ActivityHome.textname);
        assertTrue(name.isFinishing());
    }

    @Test
    public void advanceStoresTheChoice() {
        menu.calladvance(null);
        Activityadvance advance = opened(Activityadvance.class);
        // Tv2 stores position 2 and closes the screen.
        advance.findViewById(R.id.Tv2).performClick();
        assertEquals(2, ActivityHome.position);
        assertTrue(advance.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() {
        menu.CallShare(null);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        // The share goes through a chooser that wraps the ACTION_SEND intent as its EXTRA_INTENT
        // extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.telnoto.shot.on.oneplusshort"));
    }

    @Test
    public void closingTheBannerHidesIt() {
        // The banner container starts with one child. Closing sets the outer layout INVISIBLE
        // rather than GONE, so it keeps its space.
        assertEquals(1, ((LinearLayout) menu.findViewById(R.id.llBanner)).getChildCount());
        menu.closecontentbanner(null);
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.Rlbanner).getVisibility());
    }
}
