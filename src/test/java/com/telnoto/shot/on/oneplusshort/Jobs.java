package com.telnoto.shot.on.oneplusshort;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.mlsdev.rximagepicker.HiddenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub servers, waiting on the main looper while they answer, and a
 * photo for the camera or gallery to hand back.
 */
public class Jobs {
    static {
        StubServer.start();
    }

    /**
     * Plays the host's part that Robolectric leaves out: an app's native library folder, which
     * Fresco's loader reads, is the one the build compiles the filters' library into.
     */
    public static void host() {
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
    }

    /** Runs the main looper, its clock too, until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Plays the host's camera or gallery app for the picker that the caller just started: writes
     * a photo where the camera was asked to, or hands the photo file back as the gallery's pick.
     */
    public static Uri answerPicker(Activity caller, File file) throws Exception {
        Intent pickerIntent = shadowOf(caller).getNextStartedActivity();
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class, pickerIntent).setup().get();
        Intent hostIntent = shadowOf(picker).getNextStartedActivity();
        Uri uri = hostIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (uri == null) {
            uri = photo(file);
        } else {
            try (OutputStream out = caller.getContentResolver().openOutputStream(uri)) {
                picture().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(picker).receiveResult(hostIntent, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /** A 60 x 40 photo, left half red and right half blue, written as a PNG file. */
    public static Uri photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, x < 30 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }
}
