/*
 * Checks that the launcher intent the package manager resolves names HomeActivity, then opens that
 * screen. It waits until the more-apps list has shown its first icon from the stub server and
 * confirms the start card is present. It then draws the whole window into a bitmap saved as
 * target/start-screen.png. Native graphics mode makes that drawing produce real pixels.
 */
package com.telnoto.shot.on.oneplusshort;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telnoto.shot.on.oneplusshort.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The start: the manifest's launcher intent opens the start screen. Also the start command, which
 * writes a picture of that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensStartScreen() throws Exception {
        StubServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        RecyclerView moreApps = activity.findViewById(R.id.rvMoreapp);
        // The test waits for the icon's drawable, not just for a row, so the saved picture
        // includes a loaded image.
        Jobs.waitFor(() -> moreApps.getChildCount() > 0
                && ((ImageView) moreApps.getChildAt(0).findViewById(R.id.imgIcon)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        assertNotNull(activity.findViewById(R.id.cvStart));
        // The bitmap is sized from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
