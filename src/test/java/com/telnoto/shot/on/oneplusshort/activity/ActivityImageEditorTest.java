/*
 * Runs the image editor on a 60 by 40 photo, red on the left half and blue on the right, opened
 * through an imageUri extra as the menu does. Each test drives the editor's own views and
 * callbacks, then checks state fields, view properties, stored suggestions, started intents or how
 * many pixels a view paints. Native graphics and the RealMediaImages shadow make the photo decode
 * and views draw real pixels. Sticker and overlay content comes from the stub servers, and
 * Jobs.waitFor runs the main looper while it loads.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.telnoto.shot.on.oneplusshort.Jobs;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.RealMediaImages;
import com.telnoto.shot.on.oneplusshort.model.Constant;
import com.telnoto.shot.on.oneplusshort.model.modelclass;
import com.telnoto.shot.on.oneplusshort.view.Showpopup;
import com.telnoto.shot.on.oneplusshort.view.SharedPreference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zomato.photofilters.FilterPack;
import java.io.File;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor's jobs, from the editor opened with a photo as the camera and gallery open it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaImages.class)
public class ActivityImageEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so that a test can drive the editor through pause, stop and destroy.
     */
    ActivityController<ActivityImageEditor> controller;
    ActivityImageEditor editor;
    /**
     * The photo's file URI, reused by the output-screen test to open that screen directly.
     */
    Uri photo;

    @Before
    public void open() throws Exception {
        // These statics are set before building because the editor reads them for the watermark;
        // the label test expects "SHOT ON ONEPLUS 7 PRO\nBy  YOUR NAME" from these values.
        ActivityHome.devicename = "OnePlus 7 Pro";
        ActivityHome.textname = "Your name";
        ActivityHome.type = 8;
        // Points the native library folder at the build's output so that the filters can load
        // their library.
        Jobs.host();
        photo = Jobs.photo(folder.newFile("photo.png"));
        controller = Robolectric.buildActivity(ActivityImageEditor.class, new Intent().putExtra("imageUri", photo.toString()));
        editor = controller.setup().get();
        // Robolectric draws no frames: the test plays the next frame's pre-draw pass.
        Jobs.waitFor(() -> editor.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
                || editor.Lllogo.getVisibility() == View.VISIBLE);
    }

    /** Counts the pixels of a view's own drawing that are not transparent. */
    static int painted(View view) {
        // Sized from the laid-out view; a view with zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only alpha counts, so every colour counts the same; a fully painted 60 by 40
                // view gives 2400.
                count += Color.alpha(bitmap.getPixel(x, y)) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    void enterTextMode() {
        // The text tools' row is waited for rather than assumed, because it shows only after the
        // looper runs.
        editor.llCahngeText.performClick();
        Jobs.waitFor(() -> editor.txtscrollView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void photoLayersAndDraggableWatermark() {
        assertEquals("SHOT ON ONEPLUS 7 PRO\nBy  YOUR NAME", editor.Tvlbl.getText().toString());
        assertNotNull(editor.imgBg.getDrawable());
        assertNotNull(((ImageView) editor.findViewById(R.id.logo)).getDrawable());
        // finalWidth and finalHeight hold the fitted photo size, and both the card and the sticker
        // layer take it.
        assertTrue(editor.finalWidth[0] > 0);
        assertEquals(editor.finalWidth[0], editor.cardScreen.getLayoutParams().width);
        assertEquals(editor.finalHeight[0], editor.stickerView.getLayoutParams().height);
        // The fit keeps the photo's 3:2 shape: a width of 1080 would give 1080 * 40 / 60 = 720,
        // with two pixels allowed for rounding.
        assertEquals(editor.finalWidth[0] * 40 / 60, editor.finalHeight[0], 2);

        // A press at (10, 10) followed by a move to (30, 25) shifts the logo by the finger's
        // change, 20 across and 15 down.
        editor.Lllogo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        editor.Lllogo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 25, 0));
        assertEquals(20f, editor.Lllogo.getTranslationX(), 0.01);
        assertEquals(15f, editor.Lllogo.getTranslationY(), 0.01);
    }

    @Test
    public void textModeMirrorsTypingAndKeepsSuggestions() {
        enterTextMode();
        // Text mode swaps the main tool row for the text tools and hides the done button until the
        // text is finished.
        assertEquals(View.GONE, editor.scrollView.getVisibility());
        assertEquals(View.VISIBLE, editor.Rltextview.getVisibility());
        assertEquals(View.GONE, editor.imgdone.getVisibility());
        editor.llAddText.performClick();
        assertEquals(View.VISIBLE, editor.Cardtext.getVisibility());
        SharedPreference preference = new SharedPreference();
        // By the time the editor has opened, four suggestions are already stored.
        assertEquals(4, preference.getFavorites(editor).size());
        // An empty field lists every suggestion.
        editor.edttext.setText("");
        ListAdapter suggestions = editor.edttext.getAdapter();
        Jobs.waitFor(() -> suggestions.getCount() == 4);
        assertEquals("Good Morning", suggestions.getItem(0));
        // A row's remove button deletes that suggestion from storage and from the list, so the
        // next suggestion moves to the top.
        suggestions.getView(0, null, new FrameLayout(editor)).findViewById(R.id.imgRemove).performClick();
        assertEquals(3, preference.getFavorites(editor).size());
        assertEquals("Good Night", editor.edttext.getAdapter().getItem(0));
        editor.edttext.setText("Good");
        // Typing shows on the preview text at once, while the suggestion filter narrows
        // afterwards.
        assertEquals("Good", editor.tvText.getText().toString());
        Jobs.waitFor(() -> editor.edttext.getAdapter().getCount() == 1);
    }

    @Test
    public void shadowDialTurnsThroughItsQuadrants() {
        // Each row holds a dial progress and the x and y shadow offsets it should give. Progress
        // 20 is the centre with no offset, and the other rows land in different quadrants.
        int[][] expected = {{4, -6, -6}, {15, -5, 5}, {20, 0, 0}, {25, 5, -5}, {35, 5, 5}};
        for (int[] step : expected) {
            editor.seekBarshadowcolor.setProgress(step[0]);
            assertEquals(step[1], editor.x);
            assertEquals(step[2], editor.y);
        }
    }

    @Test
    public void styleToolsChangeTheText() {
        enterTextMode();
        editor.llTextColor.performClick();
        assertEquals("T_color", editor.colorTarget);
        // Palette index 2 is red in the loadpopup order.
        editor.oncolorCallback(2);
        assertEquals(Color.RED, editor.tvText.getCurrentTextColor());
        editor.seekBarColorPicker.setProgress(40);
        // Opacity progress 40 gives alpha 153, which is 60 percent of 255.
        assertEquals(153, Color.alpha(editor.tvText.getCurrentTextColor()));
        editor.llTextbackground.performClick();
        editor.oncolorCallback(3);
        assertEquals(Color.GREEN, ((ColorDrawable) editor.tvText.getBackground()).getColor());
        // Setting a background colour leaves the text's RGB at red.
        assertEquals(Color.RED, Color.rgb(Color.red(editor.tvText.getCurrentTextColor()),
                Color.green(editor.tvText.getCurrentTextColor()), Color.blue(editor.tvText.getCurrentTextColor())));

        // A transparent background makes painted count glyph pixels only.
        editor.tvText.setBackgroundColor(Color.TRANSPARENT);
        int plain = painted(editor.tvText);
        editor.llborder.performClick();
        editor.borderSeekbar.setProgress(40);
        // A border progress of 40 maps to a stroke width of 4.
        assertEquals(4f, editor.borderProgress, 0);
        int stroked = painted(editor.tvText);
        assertTrue(stroked > plain);
        editor.borderSeekbar.setProgress(0);
        assertEquals(0f, editor.borderProgress, 0);
        // Width 0 removes the stroke completely, so the count returns exactly to the plain value.
        assertEquals(plain, painted(editor.tvText));
        editor.llTextshadow.performClick();
        editor.seekBarshadowcolor.setProgress(35);
        // Shadow progress 35 gives the offset (5, 5) shown in the dial test, which adds pixels
        // beside the glyphs.
        assertTrue(painted(editor.tvText) > plain);

        // Each tap on the align tool advances one step through this cycle, starting from left.
        int[] gravities = {Gravity.LEFT | Gravity.CENTER, Gravity.TOP | Gravity.CENTER,
                Gravity.BOTTOM | Gravity.CENTER, Gravity.RIGHT | Gravity.CENTER, Gravity.CENTER};
        for (int gravity : gravities) {
            editor.llTextalign.performClick();
            assertEquals(gravity, editor.tvText.getGravity());
        }

        Typeface before = editor.tvText.getTypeface();
        // Font index 1 replaces the typeface object.
        editor.onMethodCallback(1);
        assertTrue(editor.tvText.getTypeface() != before);
        editor.seekbartextpadding.setProgress(12);
        // Padding progress 12 gives a left padding of 12.
        assertEquals(12, editor.tvText.getPaddingLeft());
        editor.seekbartextspace.setProgress(2);
        assertEquals(2f, editor.tvText.getLetterSpacing(), 0);
        // The full-screen tool toggles the width between MATCH_PARENT and WRAP_CONTENT.
        editor.textfullscreen.performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, editor.tvText.getLayoutParams().width);
        editor.textfullscreen.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, editor.tvText.getLayoutParams().width);

        editor.lltextureshader.performClick();
        assertEquals("T_tcolor", editor.colorTarget);
        RecyclerView textures = editor.RvPatternlist;
        Jobs.waitFor(() -> textures.getChildCount() > 1);
        // The second texture sets a shader on the text paint, and the first clears it again.
        textures.getChildAt(1).findViewById(R.id.imgShape).performClick();
        assertNotNull(editor.tvText.getPaint().getShader());
        textures.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertNull(editor.tvText.getPaint().getShader());

        // Removing the text hides it and resets it to the placeholder.
        editor.llremovetext.performClick();
        assertEquals(View.GONE, editor.tvText.getVisibility());
        assertEquals("Enter text here", editor.tvText.getText().toString());
    }

    @Test
    public void textDoneTurnsTheTextIntoASticker() {
        // Measured before entering text mode, so any increase comes from the text sticker alone.
        int before = painted(editor.stickerView);
        enterTextMode();
        editor.edttext.setText("Hi");
        // Done leaves text mode and adds the typed text to the sticker layer.
        editor.imgtextdone.performClick();
        Jobs.waitFor(() -> editor.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, editor.Rltextview.getVisibility());
        assertEquals(View.VISIBLE, editor.imgdone.getVisibility());
        assertTrue(painted(editor.stickerView) > before);
    }

    @Test
    public void overlayListsLayAnImageWithItsOpacity() {
        // The pattern and frame tools share one list, RvFramlist, which is refilled with each
        // tool's items.
        editor.llpattern.performClick();
        assertEquals(View.VISIBLE, editor.llframelist.getVisibility());
        RecyclerView overlays = editor.RvFramlist;
        Jobs.waitFor(() -> overlays.getChildCount() > 1);
        // Item 1 shows the overlay image, and item 0 hides it.
        overlays.getChildAt(1).findViewById(R.id.imgShape).performClick();
        assertEquals(View.VISIBLE, editor.imgBgblur.getVisibility());
        Jobs.waitFor(() -> editor.imgBgblur.getDrawable() != null);
        editor.sbOpacitybar.setProgress(4);
        // Opacity progress 4 gives an image alpha of 100.
        assertEquals(100, editor.imgBgblur.getImageAlpha());
        overlays.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertEquals(View.GONE, editor.imgBgblur.getVisibility());

        editor.llframe.performClick();
        // The frame list holds a single item, and that item also shows the overlay.
        Jobs.waitFor(() -> overlays.getChildCount() == 1);
        overlays.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertEquals(View.VISIBLE, editor.imgBgblur.getVisibility());
    }

    @Test
    public void backClosesPanelsThenAsksInTextModeThenLeaves() {
        enterTextMode();
        editor.llTextColor.performClick();
        // The first back press closes only the colour panel and stays in text mode.
        editor.onBackPressed();
        Jobs.waitFor(() -> editor.Llcolor.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, editor.txtscrollView.getVisibility());

        editor.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer returns to the main tools, and the picture measured after it becomes
        // the baseline.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Jobs.waitFor(() -> editor.scrollView.getVisibility() == View.VISIBLE);
        int before = painted(editor.stickerView);

        enterTextMode();
        editor.onBackPressed();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive answer keeps the text as a sticker, so more pixels are painted.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(() -> editor.scrollView.getVisibility() == View.VISIBLE);
        assertTrue(painted(editor.stickerView) > before);

        // With no panel open and text mode left, back finishes the editor.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void typedTextIsSavedAsASuggestionOnClose() {
        editor.edttext.setText("See you");
        // Destroying the editor is what stores the field's text as a suggestion.
        controller.pause().stop().destroy();
        ArrayList<String> saved = new ArrayList<>();
        for (modelclass suggestion : new SharedPreference().getFavorites(editor)) {
            saved.add(suggestion.getCategory());
        }
        assertTrue(saved.contains("See you"));
    }

    @Test
    public void filtersApplyToThePhotoAndTheFirstRestoresIt() {
        editor.llFilter.performClick();
        RecyclerView thumbnails = editor.Rvthumbnails;
        // The filter thumbnails fill in after the filter tool is tapped, one for each filter in
        // the pack.
        Jobs.waitFor(() -> thumbnails.getAdapter() != null && thumbnails.getChildCount() > 3);
        assertEquals(FilterPack.getFilterPack(editor).size(), thumbnails.getAdapter().getItemCount());
        thumbnails.getChildAt(3).performClick();
        // Pixel (2, 2) lies in the photo's red half.
        int filtered = ((BitmapDrawable) editor.imgBg.getDrawable()).getBitmap().getPixel(2, 2);
        assertEquals(Color.red(filtered), Color.green(filtered));
        // The fourth filter turns pure red into a tone with equal red and green, strictly between
        // 0 and 255.
        assertTrue(Color.red(filtered) > 0 && Color.red(filtered) < 255);
        thumbnails.getChildAt(0).performClick();
        // The first thumbnail restores the photo exactly.
        assertEquals(Color.RED, ((BitmapDrawable) editor.imgBg.getDrawable()).getBitmap().getPixel(2, 2));
    }

    @Test
    public void cropPicksAPhotoAndTheCropBecomesThePhoto() throws Exception {
        editor.llcrop.performClick();
        // The crop tool first asks for a photo through the picker, then starts uCrop on it.
        Uri picked = Jobs.answerPicker(editor, folder.newFile("picked.png"));
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Robolectric.buildActivity(UCropActivity.class, crop).setup();

        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes a picture where uCrop was told to write its output, so the result points at a
        // real file.
        Jobs.photo(new File(cropped.getPath()));
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The returned crop URI becomes the editor's working image URI.
        assertEquals(cropped, editor.tempuri);
    }

    @Test
    public void stickerFromTheServerIsDownloadedOntoThePhoto() {
        // Emptying the shared list makes the category screen fetch from the stub server.
        Constant.stickerlist.clear();
        editor.llsticker.performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        ActivityStickerCategory stickers = Robolectric.buildActivity(ActivityStickerCategory.class, open).setup().get();
        ViewPager pager = stickers.findViewById(R.id.viewpager);
        Jobs.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // The stub server's data gives three categories, with "animals" first.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("animals", Constant.stickerlist.get(0).getCategory());
        TabLayout tabs = stickers.findViewById(R.id.tabs);
        Jobs.waitFor(() -> tabs.getTabAt(0).getCustomView() != null);
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        // The first category's grid holds three stickers.
        Jobs.waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).findViewById(R.id.imgShape).performClick();
        Intent result = shadowOf(stickers).getResultIntent();
        // Tapping the second sticker returns its URL under stickerurl and closes the screen.
        assertEquals("http://api.example/stickers/animals/animals_2.png", result.getStringExtra("stickerurl"));
        assertTrue(stickers.isFinishing());

        int before = painted(editor.stickerView);
        // Delivering that result makes the editor download the sticker and add it to the sticker
        // layer.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, result);
        Jobs.waitFor(() -> painted(editor.stickerView) > before);

        ActivityStickerCategory again = Robolectric.buildActivity(ActivityStickerCategory.class, open).setup().get();
        // A second opening still shows the three categories.
        assertEquals(3, ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void failedStickerFetchOrDownloadClosesTheProgress() {
        Constant.stickerlist.clear();
        // Pointing the stub server's root at a missing folder makes its requests fail.
        System.setProperty("stubserver.root", "target/no-such-folder");
        try {
            ActivityStickerCategory stickers = Robolectric.buildActivity(ActivityStickerCategory.class).setup().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The failed fetch still dismisses the progress dialog, and it leaves the pager
            // without an adapter and the list empty.
            Jobs.waitFor(() -> !progress.isShowing());
            assertNull(((ViewPager) stickers.findViewById(R.id.viewpager)).getAdapter());
            assertEquals(0, Constant.stickerlist.size());

            editor.llsticker.performClick();
            int before = painted(editor.stickerView);
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("stickerurl", "http://api.example/stickers/animals/animals_1.png"));
            Dialog download = ShadowDialog.getLatestDialog();
            Jobs.waitFor(() -> !download.isShowing());
            // A failed download closes its progress dialog, shows a toast and adds nothing to the
            // sticker layer.
            assertEquals("Sticker not downloaded", ShadowToast.getTextOfLatestToast());
            assertEquals(before, painted(editor.stickerView));
        } finally {
            // Cleared in finally so that a failing assertion cannot leave later tests with the
            // missing root.
            System.clearProperty("stubserver.root");
        }
    }

    @Test
    public void textEditorScreenReturnsItsTextAsASticker() {
        editor.lltexteditor.performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        ActivityTextEditor text = Robolectric.buildActivity(ActivityTextEditor.class, open).setup().get();
        assertEquals("Your text here", text.tvText.getText().toString());
        text.findViewById(R.id.imgbold).performClick();
        // A condition that is already true skips the loop, so this only idles the main looper
        // once, letting any work the tap posted run.
        Jobs.waitFor(() -> true);
        assertTrue(text.tvText.getTypeface().isBold());
        text.findViewById(R.id.imgunder).performClick();
        Jobs.waitFor(() -> true);
        assertTrue((text.tvText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        text.findViewById(R.id.imgalignleft).performClick();
        Jobs.waitFor(() -> true);
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, text.tvText.getGravity());
        text.llTextColor.performClick();
        // Palette index 2 again gives red.
        text.oncolorCallback(2);
        assertEquals(Color.RED, text.tvText.getCurrentTextColor());

        text.imgdone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The text editor hands its bitmap back through the Showpopup singleton, sized to its text
        // view.
        Bitmap returned = Showpopup.getInstance().bitmaptext;
        assertEquals(text.tvText.getWidth(), returned.getWidth());

        int before = painted(editor.stickerView);
        // The result carries no data; the editor takes the bitmap from Showpopup and adds it as a
        // sticker.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(painted(editor.stickerView) > before);
    }

    @Test
    public void doneShowsTheCardOnTheOutputScreenToSaveAndShare() {
        editor.imgdone.performClick();
        // Done captures the card into the shared Constant bitmap, at the card's width.
        Bitmap card = Constant.getInstance().bitmap;
        assertEquals(editor.cardScreen.getWidth(), card.getWidth());
        Intent open = shadowOf(editor).getNextStartedActivity();
        ActivityOutput output = Robolectric.buildActivity(ActivityOutput.class, open).setup().get();
        // The output screen shows that same bitmap object.
        assertEquals(card, ((BitmapDrawable) ((ImageView) output.findViewById(R.id.imgOutput)).getDrawable()).getBitmap());

        output.findViewById(R.id.btnSave).performClick();
        File saved = Constant.getInstance().file;
        // Saving writes the card as an image file whose decoded width matches the card's.
        assertTrue(saved.length() > 0);
        assertEquals(card.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        output.findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser whose inner intent carries a stream extra.
        Intent share = shadowOf(output).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        editor.imgdone.performClick();
        output = Robolectric.buildActivity(ActivityOutput.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        output.findViewById(R.id.btnSave).performClick();
        // A second save writes a new file instead of reusing the first.
        assertNotEquals(saved, Constant.getInstance().file);

        // When opened with an imageUri, the output screen shows that URI and shares it as it is.
        ActivityOutput given = Robolectric.buildActivity(ActivityOutput.class, new Intent().putExtra("imageUri", photo.toString())).setup().get();
        assertNotNull(((ImageView) given.findViewById(R.id.imgOutput)).getDrawable());
        given.findViewById(R.id.btnShare).performClick();
        share = shadowOf(given).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(photo, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
