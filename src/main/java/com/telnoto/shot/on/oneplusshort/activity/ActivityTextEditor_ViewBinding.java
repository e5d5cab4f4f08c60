/*
 * Connects the views of the text editor screen to fields of an ActivityTextEditor and sends taps
 * on eight controls to its methods, using Butter Knife helpers. The constructor looks up each view
 * by id under a source view and stores it in the target's fields. For each of the eight controls
 * it also attaches a click listener that calls the matching target method. Those eight views are
 * kept in fields of this object so that unbind can later detach their listeners. unbind may run at
 * most once, after which the target's view fields are null and none of these listeners remains.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.view.CustomTextView;

public class ActivityTextEditor_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private ActivityTextEditor target;

  /**
   * The eight fields below keep the clickable views found in the constructor, because unbind needs
   * them to remove the click listeners set there.
   */
  private View viewImgalignleft;
  private View viewImgaligncenter;
  private View viewImgalignright;
  private View viewImgbold;
  private View viewImgcap;
  private View viewImgunder;
  private View viewImgitly;
  private View viewImgback;

  @UiThread
  public ActivityTextEditor_ViewBinding(ActivityTextEditor target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found. The content view must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTextEditor_ViewBinding(final ActivityTextEditor target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, with a message naming the field, if the id is missing
    // from the layout or the view has another type. A layout change therefore shows up here rather
    // than as a later null pointer.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", TextView.class);
    target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", SeekBar.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
    target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    // Views bound to methods are looked up without a cast. The description names the method, so a
    // missing id reports which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.imgalignleft, "method 'callimgalignleft'");
    viewImgalignleft = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a quick double tap does not
    // run callimgalignleft twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgalignleft();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgaligncenter, "method 'callimgaligncenter'");
    viewImgaligncenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgaligncenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgalignright, "method 'callimgalignright'");
    viewImgalignright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgalignright();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbold, "method 'callimgbold'");
    viewImgbold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgbold();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcap, "method 'callimgcap'");
    viewImgcap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgcap();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgunder, "method 'callimgunder'");
    viewImgunder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgunder();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgitly, "method 'callimgitly'");
    viewImgitly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgitly();
      }
    });
    // Same pattern as the controls above: the view is kept for unbind and the tap goes to
    // callonback.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    viewImgback = view;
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
    ActivityTextEditor target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer holds these views;
    // activity code that touches them after unbinding sees null.
    target.tvText = null;
    target.imgdone = null;
    target.llTextColor = null;
    target.llTextstyle = null;
    target.llTextshadow = null;
    target.llTextbackground = null;
    target.llborder = null;
    target.llAddText = null;
    target.Llcolor = null;
    target.RvFontlist = null;
    target.Rltextview = null;
    target.Cardtext = null;
    target.edttext = null;
    target.Rvcolorlist = null;
    target.seekBarColorPicker = null;
    target.seekBarshadowcolor = null;
    target.borderSeekbar = null;
    target.seekbartextsize = null;
    target.seekbartextpadding = null;
    target.seekbartextspace = null;
    target.imgdown = null;

    // Removing each listener drops the view's link back to the activity through the anonymous
    // listener. The stored reference is cleared after that.
    viewImgalignleft.setOnClickListener(null);
    viewImgalignleft = null;
    viewImgaligncenter.setOnClickListener(null);
    viewImgaligncenter = null;
    viewImgalignright.setOnClickListener(null);
    viewImgalignright = null;
    viewImgbold.setOnClickListener(null);
    viewImgbold = null;
    viewImgcap.setOnClickListener(null);
    viewImgcap = null;
    viewImgunder.setOnClickListener(null);
    viewImgunder = null;
    viewImgitly.setOnClickListener(null);
    viewImgitly = null;
    viewImgback.setOnClickListener(null);
    viewImgback = null;
  }
}
