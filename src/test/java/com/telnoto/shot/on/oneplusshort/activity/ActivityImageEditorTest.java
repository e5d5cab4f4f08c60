package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnoto.shot.on.oneplusshort.Jobs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The editor's jobs, from the editor opened with a photo as the camera and gallery open it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityImageEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ActivityController<ActivityImageEditor> controller;
    ActivityImageEditor editor;
    Uri photo;

    @Before
    public void open() throws Exception {
        ActivityHome.devicename = "OnePlus 7 Pro";
        ActivityHome.textname = "Your name";
        ActivityHome.type = 8;
        Jobs.host();
        photo = Jobs.photo(folder.newFile("photo.png"));
        controller = Robolectric.buildActivity(ActivityImageEditor.class, new Intent().putExtra("imageUri", photo.toString()));
        editor = controller.setup().get();
        // Robolectric draws no frames: the test plays the next frame's pre-draw pass.
        Jobs.waitFor(() -> editor.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
                || editor.Lllogo.getVisibility() == View.VISIBLE);
    }

    @Test
    public void photoAndWatermarkShow() {
        assertEquals("SHOT ON ONEPLUS 7 PRO\nBy  YOUR NAME", editor.Tvlbl.getText().toString());
        System.out.println("sizes " + editor.finalWidth[0] + "x" + editor.finalHeight[0] + " drawable " + editor.imgBg.getDrawable() + " bitmap " + editor.bitmap + " thumbs " + editor.Rvthumbnails.getAdapter());
    }
}
