/*
 * Exercises MainActivity, which shows the photo passed as the imageUri string extra, lets the user
 * pick an overlay from a panel, saves the composition and hands its Uri to ActivityOutput. Every
 * test opens the screen on a new PNG in a temporary folder, and native graphics mode makes
 * Robolectric decode and draw real bitmaps.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.telnoto.shot.on.oneplusshort.Jobs;
import com.telnoto.shot.on.oneplusshort.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The overlay screen, opened by an intent with a photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The folder is deleted after each test, so every run gets a fresh photo.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    MainActivity overlay;

    @Before
    public void open() throws Exception {
        Jobs.host();
        Uri photo = Jobs.photo(folder.newFile("photo.png"));
        overlay = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW).putExtra("imageUri", photo.toString())).setup().get();
    }

    @Test
    public void pickAnOverlayAndDownloadTheComposition() {
        assertNotNull(((ImageView) overlay.findViewById(R.id.getimg)).getDrawable());
        // The click handlers are called directly with a null View; share shows the panel (tab),
        // and setimg hides it again after setting the overlay.
        overlay.share(null);
        assertEquals(View.VISIBLE, overlay.tab.getVisibility());
        overlay.setimg(null);
        assertEquals(View.GONE, overlay.tab.getVisibility());
        assertNotNull(overlay.frameImage.getDrawable());

        // download writes the picture to MediaStore and passes its content Uri, as a String, to
        // ActivityOutput.
        overlay.download(null);
        Intent output = shadowOf(overlay).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), output.getComponent().getClassName());
        Uri saved = Uri.parse(output.getStringExtra("imageUri"));
        assertEquals("content", saved.getScheme());
        ActivityOutput shown = Robolectric.buildActivity(ActivityOutput.class, output).setup().get();
        shown.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser; the real send intent sits in its EXTRA_INTENT and
        // must carry the saved Uri as EXTRA_STREAM.
        assertEquals(saved, shadowOf(shown).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backClosesThePanelFirst() {
        overlay.share(null);
        // With the panel open, the first back only closes it; the screen finishes on the second
        // back.
        overlay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, overlay.tab.getVisibility());
        assertTrue(!overlay.isFinishing());
        // Other keys are not consumed, so onKeyDown returns false.
        assertFalse(overlay.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        overlay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(overlay.isFinishing());
    }

    @Test
    public void downloadThatCannotBeSavedStaysOnThisScreen() {
        // The screen's first picture goes in under id 1, and the storage refuses to write it.
        shadowOf(overlay.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
                    // Opening an output stream for that Uri throws, which download must handle: no
                    // ActivityOutput starts, and a Not saved toast shows.
                    throw new SecurityException("storage refused");
                });
        overlay.download(null);
        assertNull(shadowOf(overlay).getNextStartedActivity());
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
    }
}
