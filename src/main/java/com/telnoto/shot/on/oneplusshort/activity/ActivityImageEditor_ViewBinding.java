/*
 * Connects ActivityImageEditor's view fields to the views of its layout and wires the back
 * button's click to callonback. The constructor looks up each view under a root, casts it to the
 * field's type and stores it on the activity. unbind reverses this by clearing every field and the
 * click listener. The binding holds the activity in target until unbind, so unbind may run only
 * once, and the activity's fields are set only between construction and that call.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.view.CustomTextView;
import com.telnoto.shot.on.oneplusshort.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

public class ActivityImageEditor_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private ActivityImageEditor target;

  /**
   * Back-button view, kept so unbind can detach its click listener.
   */
  private View viewImgback;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise the required lookups fail.
   */
  @UiThread
  public ActivityImageEditor_ViewBinding(ActivityImageEditor target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread, as annotated; source is the root under which every ID is searched.
   */
  @UiThread
  public ActivityImageEditor_ViewBinding(final ActivityImageEditor target, View source) {
    this.target = target;

    // Holds the back view between its lookup and the listener setup.
    View view;
    // Each lookup finds the view by ID under source and casts it to the given class. If the view
    // is missing or of another type, it fails with an exception, and the quoted text names the
    // field in the error message.
    target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
    target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
    target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
    target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.textfullscreen = Utils.findRequiredViewAsType(source, R.id.textfullscreen, "field 'textfullscreen'", LinearLayout.class);
    target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
    target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llsticker = Utils.findRequiredViewAsType(source, R.id.llsticker, "field 'llsticker'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
    target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.lltextureshader = Utils.findRequiredViewAsType(source, R.id.lltextureshader, "field 'lltextureshader'", LinearLayout.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
    target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
    target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
    target.llgradient = Utils.findRequiredViewAsType(source, R.id.llgradient, "field 'llgradient'", LinearLayout.class);
    target.llpattern = Utils.findRequiredViewAsType(source, R.id.llpattern, "field 'llpattern'", LinearLayout.class);
    target.llpatternlist = Utils.findRequiredViewAsType(source, R.id.llpatternlist, "field 'llpatternlist'", LinearLayout.class);
    target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.llremovetext = Utils.findRequiredViewAsType(source, R.id.llremovetext, "field 'llremovetext'", LinearLayout.class);
    target.llcrop = Utils.findRequiredViewAsType(source, R.id.llcrop, "field 'llcrop'", LinearLayout.class);
    // imgadd is the project's ShapedDraweeView, so the layout view with this ID must be of that
    // class, or the cast check fails.
    target.imgadd = Utils.findRequiredViewAsType(source, R.id.imgadd, "field 'imgadd'", ShapedDraweeView.class);
    target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
    target.rlmainscreen = Utils.findRequiredViewAsType(source, R.id.rlmainscreen, "field 'rlmainscreen'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
    target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
    target.RvPatternlist = Utils.findRequiredViewAsType(source, R.id.RvPatternlist, "field 'RvPatternlist'", RecyclerView.class);
    target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    // The layout ID is sticker_view while the field is stickerView; renaming either side alone
    // breaks this lookup.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", SeekBar.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
    target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.imgtextdone = Utils.findRequiredViewAsType(source, R.id.imgtextdone, "field 'imgtextdone'", ImageView.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    // Looked up without a cast because only a click listener is attached; the text names the
    // target method for the error message.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    // Stored so unbind can later remove the listener from this view.
    viewImgback = view;
    // The debouncing listener ignores further clicks until the main thread has run once more after
    // the first, so a fast double tap calls callonback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityImageEditor target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding no longer references the activity.
    this.target = null;

    // Nulling every field drops the activity's references to the views; code that reads these
    // fields after unbind gets null.
    target.cardScreen = null;
    target.imgBg = null;
    target.tvText = null;
    target.imgdone = null;
    target.llbackground = null;
    target.llTextColor = null;
    target.llTextstyle = null;
    target.llTextalign = null;
    target.llTextshadow = null;
    target.textfullscreen = null;
    target.lltexteditor = null;
    target.imgSticker = null;
    target.llTextbackground = null;
    target.llsticker = null;
    target.llFilter = null;
    target.llCahngeText = null;
    target.llborder = null;
    target.lltextureshader = null;
    target.llAddText = null;
    target.llback = null;
    target.llframe = null;
    target.llframelist = null;
    target.llgradient = null;
    target.llpattern = null;
    target.llpatternlist = null;
    target.Llcolor = null;
    target.llremovetext = null;
    target.llcrop = null;
    target.imgadd = null;
    target.imgBgblur = null;
    target.rlmainscreen = null;
    target.scrollView = null;
    target.txtscrollView = null;
    target.RvFontlist = null;
    target.Rvthumbnails = null;
    target.RvFramlist = null;
    target.RvPatternlist = null;
    target.Rltextview = null;
    target.Cardtext = null;
    target.edttext = null;
    target.stickerView = null;
    target.Rvcolorlist = null;
    target.seekBarColorPicker = null;
    target.seekBarshadowcolor = null;
    target.borderSeekbar = null;
    target.sbOpacitybar = null;
    target.seekbartextsize = null;
    target.seekbartextpadding = null;
    target.seekbartextspace = null;
    target.imgtextdone = null;
    target.imgdown = null;

    // Removing the listener drops the anonymous listener's reference to target, which would
    // otherwise keep the activity reachable through the view.
    viewImgback.setOnClickListener(null);
    viewImgback = null;
  }
}
