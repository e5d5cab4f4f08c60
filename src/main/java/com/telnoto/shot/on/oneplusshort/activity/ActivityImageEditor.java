/*
 * Runs the photo editing screen. It loads the image passed as "imageUri" into a background view,
 * sizes the editing card to match it, and lets the user add overlays, text, built-in or downloaded
 * stickers, filters and a crop on top. It then captures the whole card as one bitmap for
 * ActivityOutput. onClick is the hub: it hides the option seekbars, closes open panels, then opens
 * one panel or runs one action, and the panels' adapters call back into onMethodCallback,
 * oncolorCallback and onThumbnailClick. Shared fields carry state between these paths, and results
 * from other screens come back through onActivityResult as stickers or a new background.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.BitmapCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.telnoto.shot.on.oneplusshort.ImgFilter.ThumbnailCallback;
import com.telnoto.shot.on.oneplusshort.ImgFilter.ThumbnailItem;
import com.telnoto.shot.on.oneplusshort.ImgFilter.ThumbnailsAdapter;
import com.telnoto.shot.on.oneplusshort.ImgFilter.ThumbnailsManager;
import com.telnoto.shot.on.oneplusshort.MultiTouchListener;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.fullads;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;
import com.telnoto.shot.on.oneplusshort.adpater.CustomAutoCompleteAdapter;
import com.telnoto.shot.on.oneplusshort.adpater.HorizontalRecyclerAdapter;
import com.telnoto.shot.on.oneplusshort.adpater.HorizontalcolorRecyclerAdapter;
import com.telnoto.shot.on.oneplusshort.model.Constant;
import com.telnoto.shot.on.oneplusshort.model.modelclass;
import com.telnoto.shot.on.oneplusshort.view.CustomTextView;
import com.telnoto.shot.on.oneplusshort.view.ShapedDraweeView;
import com.telnoto.shot.on.oneplusshort.view.SharedPreference;
import com.telnoto.shot.on.oneplusshort.view.Showpopup;
import com.telnoto.shot.on.oneplusshort.view.loadpopup;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements the callbacks of its own adapters (font, colour, suggestion removal, filter
 * thumbnail) and TextWatcher for edttext, so those widgets report straight back into this
 * activity's shared fields.
 */
public class ActivityImageEditor extends AppCompatActivity implements View.OnClickListener,
        HorizontalRecyclerAdapter.AdapterCallback,
        HorizontalcolorRecyclerAdapter.AdapterCallback,
        CustomAutoCompleteAdapter.AdapterremoveCallback,
        ThumbnailCallback,
        TextWatcher {

    @BindView(R.id.imgadd)
    ShapedDraweeView imgadd;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    LinearLayout Lllogo;
    LinearLayout Lllogo1;
    LinearLayout Lllogo2;
    ImageView img;
    ImageView logo;
    ImageView logo1;
    ImageView logo2;
    /**
     * Asset font files; onMethodCallback indexes this by the tapped position in RvFontlist, whose
     * adapter is built from this same array, so positions and entries line up.
     */
    public String[] fontpath = {"font_ori_1.ttf", "font_ori_2.otf", "font_ori_3.ttf", "font_ori_4.ttf",
            "font_ori_5.ttf", "font_ori_6.otf", "font_ori_7.ttf", "font_ori_8.ttf", "font_ori_9.ttf",
            "font_ori_10.otf", "font_ori_11.ttf", "font_ori_13.otf", "font_ori_14.otf",
            "font_ori_16.otf", "font_ori_17.otf", "font_ori_18.ttf", "font_ori_19.otf",
            "font_ori_20.otf", "font_ori_21.otf", "font_ori_22.otf", "font_ori_23.otf",
            "font_ori_24.otf", "font_ori_25.otf", "font_ori_26.otf", "font_ori_27.otf",
            "font_ori_28.otf", "font_ori_29.otf", "font_ori_30.otf", "font_ori_32.otf",
            "font_ori_33.ttf", "font_ori_34.otf", "font_ori_35.otf", "font_ori_36.otf",
            "font_ori_37.otf"};
    /**
     * One-element final arrays so the anonymous pre-draw listener in setscreen can write the
     * measured size of imgBg; onThumbnailClick later scales filtered images to these values, so
     * they stay 0 until that listener has run.
     */
    final int[] finalHeight = new int[1];
    final int[] finalWidth = new int[1];
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    @BindView(R.id.llcrop)
    LinearLayout llcrop;
    @BindView(R.id.llback)
    LinearLayout llback;
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;
    @BindView(R.id.RvPatternlist)
    RecyclerView RvPatternlist;
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;
    @BindView(R.id.imgdown)
    ImageView imgdown;
    /**
     * Selects what updateResultData colours; the colour, background, shadow, border and texture
     * buttons set it in onClick, and it starts empty, so palette picks made before any of them
     * change nothing.
     */
    public String colorTarget = "";
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    Shader shader;
    //All listener LinearLayout
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.llpattern)
    LinearLayout llpattern;
    @BindView(R.id.llgradient)
    LinearLayout llgradient;
    @BindView(R.id.lltextureshader)
    LinearLayout lltextureshader;

    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.sticker_view)
    StickerView stickerView;

    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;
    @BindView(R.id.textfullscreen)
    LinearLayout textfullscreen;
    @BindView(R.id.llremovetext)
    LinearLayout llremovetext;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.imgtextdone)
    ImageView imgtextdone;
    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;
    RelativeLayout screenshot;
    /**
     * Source image for the filter thumbnails and onThumbnailClick; setscreen sets it from imgBg's
     * drawing cache, and opening the filter panel replaces it with a freshly decoded copy of
     * tempuri.
     */
    Bitmap bitmap;
    /**
     * Current step of the five-step alignment cycle in onClick's llTextalign case.
     */
    int align = 1;
    @BindView(R.id.llpatternlist)
    LinearLayout llpatternlist;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    /**
     * True while tvText wraps its content; the textfullscreen case flips it and swaps the layout
     * params to match.
     */
    boolean isfull = true;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.llframelist)
    LinearLayout llframelist;
    Uri tempuri;
    String encoded = "";
    @BindView(R.id.imgSticker)
    ImageView imgSticker;

    /**
     * Shadow offsets chosen by seekBarshadowcolor and reused by updateResultData when a new shadow
     * colour is picked, so changing the colour keeps the direction.
     */
    int x = 0, y = 0;
    int shadowRadius = 6;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    String[] suggestions;
    /**
     * Stroke width for tvText, equal to the border seekbar's progress divided by 10; the T_bcolor
     * colour path reuses it, so a colour change keeps the chosen width.
     */
    float borderProgress = 1.5f;
    /**
     * Target file of DownloadFile, written in doInBackground and read back in onPostExecute.
     */
    File stickerFile;
    ArrayList<modelclass> suggestionlist = new ArrayList<>();
    SharedPreference sharedPreference;
    boolean isAddImage = false;
    /**
     * Overlay images for the llframe case; it has one entry, so the frame list offers a single
     * choice.
     */
    public int[] frame = {R.mipmap.o1,
    };
    /**
     * Overlay choices for the llgradient case; entry 0, ic_trans, clears the overlay in
     * SnapRecyclerAdapter.
     */
    public int[] layer = {
            R.mipmap.ic_trans, R.mipmap.o1, R.mipmap.o2, R.mipmap.o3, R.mipmap.o4,
            R.mipmap.o5, R.mipmap.o6, R.mipmap.o7, R.mipmap.o8, R.mipmap.o9,
            R.mipmap.o10, R.mipmap.o11

    };
    /**
     * Textures shared by the text-texture list (type 3) and the llpattern overlay list (type 2);
     * entry 0 resets the text or the overlay.
     */
    public int[] pattern = {
            R.mipmap.ic_trans, R.mipmap.o11, R.mipmap.o12, R.mipmap.o13, R.mipmap.o14,
            R.mipmap.o15, R.mipmap.o16, R.mipmap.o17, R.mipmap.o18, R.mipmap.o19,
            R.mipmap.o20, R.mipmap.o21, R.mipmap.o22, R.mipmap.o23, R.mipmap.o24,
            R.mipmap.o25, R.mipmap.o26, R.mipmap.o27, R.mipmap.o28, R.mipmap.o29,
            R.mipmap.o30, R.mipmap.o31, R.mipmap.o32, R.mipmap.o33, R.mipmap.o34,
            R.mipmap.o35, R.mipmap.o36, R.mipmap.o37, R.mipmap.o38, R.mipmap.o39,
            R.mipmap.o40, R.mipmap.o41, R.mipmap.o42, R.mipmap.o43, R.mipmap.o44,
            R.mipmap.o45
    };

    /**
     * Last palette colour; setAlpha rebuilds it at a new alpha, and the shadow and border seekbars
     * also draw with it.
     */
    private int color = Color.BLACK;

    /**
     * Endpoints of seekBarColorPicker's track gradient, running from the picked colour to white;
     * oncolorCallback updates the first and setGradients applies them.
     */
    private int mColors[] = new int[]{color, Color.WHITE};
    /**
     * Placeholder text shown at start and restored by the llremovetext case.
     */
    String currenttext = "Enter text here";

    static {
        // Loads the native code the photo filter library needs before any Filter.processFilter
        // call; a static initialiser runs this once, when the class is first used.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Treats the on-screen back button like the system back key, so it closes the topmost open
     * panel before leaving the screen.
     */
    @OnClick(R.id.llback)
    void callonback() {
        onBackPressed();
    }

    /**
     * ButterKnife.bind must run after setContentView and before inti, because inti uses the bound
     * views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides this screen in from the right as it opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_createimage);
        ButterKnife.bind(this);
        // Sets up Fresco before setscreen builds a drawee controller for imgadd.
        Fresco.initialize(getApplication());
        horizontalScrollView = findViewById(R.id.scrollView);
        sharedPreference = new SharedPreference();
        bannerads();
        inti();

    }

    /**
     * Adds the banner view supplied by the loadads singleton into the banner container.
     */
    void bannerads() {
        LinearLayout main_content = findViewById(R.id.banner_container);
        View vv = loadads.getInstance().addbanner(this);
        main_content.addView(vv);
    }

    /**
     * Registers this activity as click listener for the toolbar buttons and attaches the seekbar
     * listeners that edit tvText live. It then loads the image named by the launching intent's
     * "imageUri" extra, which the intent must carry. Finally it builds the font, frame, pattern
     * and colour lists and fills the logo label from ActivityHome's static fields.
     */
    void inti() {
        tvText.setText(currenttext);
        imgdown.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        textfullscreen.setOnClickListener(this);
        lltexteditor.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llback.setOnClickListener(this);
        llCahngeText.setOnClickListener(this);
        llframe.setOnClickListener(this);
        llremovetext.setOnClickListener(this);
        lltextureshader.setOnClickListener(this);
        llborder.setOnClickListener(this);
        imgtextdone.setOnClickListener(this);
        tvText.setDrawingCacheEnabled(true);
        llgradient.setOnClickListener(this);
        llpattern.setOnClickListener(this);
        llcrop.setOnClickListener(this);

        // Tapping the text itself opens the same text-entry card as the Add Text button.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAddText.performClick();
            }
        });
        ImageView view = findViewById(R.id.logo);
        // Tints the opacity bar's track and thumb white.
        sbOpacitybar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        sbOpacitybar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Padding in pixels equals the progress, on all four sides.
                tvText.setPadding(progress, progress, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Letter spacing is measured in ems and set straight from the progress, so each
                // step adds a whole em; onTextChanged disables this bar for text outside Basic
                // Latin.
                tvText.setLetterSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // setTextSize with one argument uses scaled pixels, so progress 24 gives 24sp
                // text.
                tvText.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps the progress to a shadow direction, sweeping through four diagonal
                // quadrants with a zero point at 10, 20 and 30. Progress 3 gives x = y = -7, 15
                // gives x = -5 and y = 5, 25 gives x = 5 and y = -5, and 35 gives x = y = 5. Each
                // branch resets the text from edttext, drops old shadows and adds one in the
                // current colour.
                if (progress < 10) {
                    x = progress-10;
                    y = progress-10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else  if (progress == 10 || progress == 20 || progress ==30){
                    x =0;
                    y =0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                }else if (progress <20 && progress >10) {
                    x = 10-progress;
                    y = progress-10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else  if (progress <30 && progress >20){
                    x =progress-20;
                    y =20-progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                }else {
                    x =progress-30;
                    y =progress-30;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress 15 gives a 1.5 stroke, the field's start value, and 0 gives width 0;
                // the text is reset from edttext before the stroke is applied.
                borderProgress = (float) progress / 10;
                if (borderProgress == 0.0f) {
                    tvText.setText(edttext.getText().toString());
                    tvText.setStroke(borderProgress, color);
                } else {
                    tvText.setText(edttext.getText().toString());
                    tvText.setStroke(borderProgress, color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int opacity = 100;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Calls ImageView's int alpha overload, which takes 0 to 255; progress 4 gives
                // 100.
                imgBgblur.setAlpha(progress * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress measures transparency: 0 gives full alpha 255 and 100 gives 0. In
                // between, 50 gives 255 - 127 = 128, since 127.5 truncates to 127.
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - (int) ((((float) progress) / 100f * 255f)));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Reads the image to edit from the intent; setscreen stores it in tempuri and loads it.
        tempuri = Uri.parse(getIntent().getStringExtra("imageUri"));
        setscreen(tempuri);

        // Four-column grid of fonts, whose positions map back into fontpath through
        // onMethodCallback.
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        RvFontlist.setHasFixedSize(true);
        HorizontalRecyclerAdapter adapter = new HorizontalRecyclerAdapter(this, fontpath);
        RvFontlist.setAdapter(adapter);

        RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        // Type 2 makes a tap set the overlay image imgBgblur.
        SnapRecyclerAdapter adapter2 = new SnapRecyclerAdapter(this, frame, 2);
        RvFramlist.setAdapter(adapter2);

        RvPatternlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        // Type 3 makes a tap fill tvText with the tapped texture instead.
        SnapRecyclerAdapter adapter3 = new SnapRecyclerAdapter(this, pattern, 3);
        RvPatternlist.setAdapter(adapter3);

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        // Palette taps arrive in oncolorCallback as an index into loadpopup.COLORS.
        HorizontalcolorRecyclerAdapter adapter1 = new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS);
        Rvcolorlist.setAdapter(adapter1);

        setstickerview();
        edttext.setText(currenttext);
        setsuggestion();
        // Tvlbl and Lllogo have no ButterKnife binding, so they are looked up by id here; Lllogo
        // gets a MultiTouchListener so it responds to touch gestures.
        Tvlbl = findViewById(R.id.Tvlbl);
        Lllogo = findViewById(R.id.Lllogo);
        Lllogo.setOnTouchListener(new MultiTouchListener());

        // Builds a two-line label from ActivityHome's device name and user text, both upper-cased,
        // and picks the logo from ActivityHome.logo at index ActivityHome.type.
        Tvlbl.setText("SHOT ON " + ActivityHome.devicename.toUpperCase() + "\n" + "By  " + ActivityHome.textname.toUpperCase());
        view.setImageResource(ActivityHome.logo[ActivityHome.type]);

    }

    /**
     * Fills the autocomplete list from saved favourites. When nothing is saved yet, it seeds four
     * greetings and saves each one, so later visits read them back. The phrases are flattened into
     * a String array for the adapter. Threshold 0 together with the focus and touch listeners
     * makes the dropdown appear without typing. Any exception is only printed.
     */
    void setsuggestion() {
        try {
            suggestionlist = sharedPreference.getFavorites(this);
            if (suggestionlist == null) {
                suggestionlist = new ArrayList<>();
                modelclass myObject = new modelclass();
                myObject.setCategory("Good Morning");
                suggestionlist.add(myObject);
                sharedPreference.addFavorite(this, myObject);

                myObject = new modelclass();
                myObject.setCategory("Good Night");
                suggestionlist.add(myObject);
                sharedPreference.addFavorite(this, myObject);

                myObject = new modelclass();
                myObject.setCategory("Happy Birthday");
                suggestionlist.add(myObject);
                sharedPreference.addFavorite(this, myObject);

                myObject = new modelclass();
                myObject.setCategory("Congratulations");
                suggestionlist.add(myObject);
                sharedPreference.addFavorite(this, myObject);
            }
            suggestions = new String[suggestionlist.size()];
            for (int i = 0; i < suggestionlist.size(); i++) {
                suggestions[i] = suggestionlist.get(i).getCategory();
            }
            CustomAutoCompleteAdapter adapterremov = new CustomAutoCompleteAdapter(this, suggestions);
            edttext.setAdapter(adapterremov);
            edttext.setThreshold(0);
            edttext
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                edttext.showDropDown();
                            }
                        }

                    });
            edttext.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edttext.showDropDown();
                    return false;
                }
            });
            // Registers this activity as the TextWatcher, so onTextChanged mirrors typing into
            // tvText.
            edttext.addTextChangedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads uri into imgBg and, once it has been laid out, sizes the card and its layers to the
     * image's measured size. Glide's disk and memory caches are skipped, so a new crop written to
     * the same cache file shows instead of an earlier one.
     */
    void setscreen(Uri uri) {
        tempuri = uri;
        Glide.with(this)
                .load(tempuri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgBg);


        // The 500 ms delay and the pre-draw listener give Glide time to set the image and the
        // layout time to measure it; the listener removes itself first, so this sizing runs once
        // per call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgBg.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @SuppressWarnings("deprecation")
                            @Override
                            public boolean onPreDraw() {
                                imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                                finalHeight[0] = imgBg.getMeasuredHeight();
                                finalWidth[0] = imgBg.getMeasuredWidth();
                                // Copies the measured size onto the card, background, sticker
                                // layer and imgadd, so all layers cover the same area and the
                                // captured card matches the image.
                                cardScreen.requestLayout();
                                cardScreen.getLayoutParams().width = finalWidth[0];
                                cardScreen.getLayoutParams().height = finalHeight[0];
                                imgBg.getLayoutParams().width = finalWidth[0];
                                imgBg.getLayoutParams().height = finalHeight[0];
                                stickerView.getLayoutParams().width = finalWidth[0];
                                stickerView.getLayoutParams().height = finalHeight[0];
                                imgadd.getLayoutParams().width = finalWidth[0];
                                imgadd.getLayoutParams().height = finalHeight[0];
                                // Captures what imgBg shows as the filter source, then builds the
                                // thumbnail list from it.
                                imgBg.buildDrawingCache();
                                bitmap = imgBg.getDrawingCache();
                                initHorizontalList();
                                // imgadd shows the same uri through Fresco, and the logo appears
                                // only now that the card has its final size.
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .build();
                                imgadd.setController(controller);
                                Lllogo.setVisibility(View.VISIBLE);
                                // Returning true lets this frame draw.
                                return true;
                            }
                        });
            }
        }, 500);
    }

    /**
     * Scales b uniformly to fit inside targetWidth by targetHeight, because CENTER uses the
     * smaller of the two scale factors. A 2000 by 1000 bitmap with a 1024 by 1024 target uses
     * 0.512 and comes out 1024 by 512.
     */
    public static Bitmap scaleBitmapAndKeepRation(Bitmap b, int targetHeight, int targetWidth) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, b.getWidth(), b.getHeight()), new RectF(0, 0, targetWidth, targetHeight), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Stores the bitmap and writes a Base64 PNG of a scaled copy into encoded. Bitmaps under
     * 512000 bytes are fitted into 1024 by 1024, and larger ones into 512 by 512.
     */
    private void compressimage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (BitmapCompat.getAllocationByteCount(this.bitmap) < 512000) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap scaleBitmapAndKeepRation = scaleBitmapAndKeepRation(this.bitmap, 1024, 1024);
            scaleBitmapAndKeepRation.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
            encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            return;
        }
        // The quality drops as the bitmap grows and stays in the range 1 to 50. For example
        // 1000000 bytes gives 25, and 512000 bytes gives the top value of 50.
        int allocationByteCount = 25600000 / BitmapCompat.getAllocationByteCount(this.bitmap);
        // A bitmap over 25600000 bytes makes the division 0, which is raised to 1.
        if (allocationByteCount == 0) {
            allocationByteCount = 1;
        }
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        Bitmap scaleBitmapAndKeepRation = scaleBitmapAndKeepRation(this.bitmap, 512, 512);
        scaleBitmapAndKeepRation.compress(Bitmap.CompressFormat.PNG, allocationByteCount, byteArrayOutputStream2);
        encoded = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), Base64.DEFAULT);
    }

    /**
     * postion comes from the font grid's adapter, which is built on fontpath, so it indexes the
     * matching asset file.
     */
    @Override
    public void onMethodCallback(int postion) {
        Typeface typeface;
        typeface = Typeface.createFromAsset(getAssets(), fontpath[postion]);
        tvText.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        // Every button first hides the three option seekbars and closes open panels. The colour
        // panel is hidden at once, not animated, for the five colour buttons, so their case below
        // finds it GONE and slides it up again for the new colorTarget.
        setseekbarview();
        if (v.getId()==R.id.llTextColor || v.getId()==R.id.llTextbackground || v.getId()==R.id.llTextshadow || v.getId()==R.id.llborder || v.getId()==R.id.lltextureshader) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);}
        }else {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(Llcolor);
            }
        }
        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        }
        if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        }
        if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        }
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }
        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        new ColorMatrixColorFilter(matrix);

        switch (v.getId()) {
            case R.id.llbackground:
                // Only drops Fresco's caches and marks that no picked image is being added.
                isAddImage = false;
                Fresco.getImagePipeline().clearCaches();
                break;
            case R.id.llframe:

                // The frame, pattern and gradient buttons share RvFramlist and llframelist. Each
                // installs a fresh type-2 adapter over its own array, so a tap in the list sets
                // the imgBgblur overlay.
                RvFramlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                SnapRecyclerAdapter adapter2 = new SnapRecyclerAdapter(ActivityImageEditor.this, frame, 2);
                RvFramlist.setAdapter(adapter2);
                slideUp(llframelist);
                break;
            case R.id.llpattern:

                RvFramlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                // Here pattern is shown with type 2, so its textures become the overlay; the same
                // array in RvPatternlist uses type 3 for the text.
                SnapRecyclerAdapter adapter3 = new SnapRecyclerAdapter(ActivityImageEditor.this, pattern, 2);
                RvFramlist.setAdapter(adapter3);
                slideUp(llframelist);

                break;
            case R.id.llgradient:

                RvFramlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                SnapRecyclerAdapter adapter1 = new SnapRecyclerAdapter(ActivityImageEditor.this, layer, 2);
                RvFramlist.setAdapter(adapter1);
                slideUp(llframelist);

                break;
            case R.id.lltextureshader:
                // This toggle works because the prelude's slideDown leaves llpatternlist VISIBLE
                // until its animation ends. A tap while the list is open still sees it visible and
                // slides it down again instead of reopening it. The font, filter and text-card
                // toggles below behave the same way.
                if (llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(llpatternlist);
                } else {
                    slideDown(llpatternlist);
                }
                // T_tcolor matches none of updateResultData's branches, so palette taps while the
                // texture list is open leave tvText as it is.
                colorTarget = "T_tcolor";
                break;
            case R.id.imgdone:
                // Locks the stickers before capture and copies the card's drawing cache into a new
                // bitmap, handed to ActivityOutput through the Constant singleton; onResume
                // unlocks the stickers when the user returns.
                Constant.getInstance().file = null;
                stickerView.setLocked(true);
                cardScreen.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(cardScreen.getDrawingCache());
                Constant.getInstance().bitmap = b;
                Intent i = new Intent(this, ActivityOutput.class);
                startActivity(i);
                break;
            case R.id.llTextbackground:
                // Each colour button shows the one seekbar it needs, since setseekbarview hid all
                // three, and sets colorTarget so later palette and seekbar changes go to that
                // property.
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_bgcolor";
                break;
            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_shadowcolor";
                break;
            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_color";
                break;
            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_bcolor";
                break;
            case R.id.imgdown:
                onBackPressed();
                break;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }

                break;
            case R.id.llTextalign:
                // Cycles centre, left, top, bottom, right and back to centre; align starts at 1,
                // so the first tap sets left.
                if (align == 0) {
                    align = 1;
                    tvText.setGravity(Gravity.CENTER);
                } else if (align == 1) {
                    align = 2;
                    tvText.setGravity(Gravity.LEFT | Gravity.CENTER);
                } else if (align == 2) {
                    align = 3;
                    tvText.setGravity(Gravity.TOP | Gravity.CENTER);
                } else if (align == 3) {
                    align = 4;
                    tvText.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                } else {
                    align = 0;
                    tvText.setGravity(Gravity.RIGHT | Gravity.CENTER);
                }

                break;
            case R.id.textfullscreen:
                // While isfull is true tvText wraps its content, so the tap stretches it over
                // Rltextview; the next tap wraps it again and centres it.
                if (isfull) {
                    isfull = false;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tvText.setLayoutParams(lp);
                } else {
                    isfull = true;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Rltextview.setGravity(Gravity.CENTER);
                    tvText.setLayoutParams(lp);
                }
                break;
            case R.id.llcrop:
                // Picks a gallery image and opens UCrop on it, writing the crop to
                // destination1.jpg in the cache directory. The crop comes back through
                // onActivityResult under UCrop.REQUEST_CROP and becomes the new background.
                RxImagePicker.with(ActivityImageEditor.this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        isAddImage = true;
                        try {
                            isAddImage = true;
                            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination1.jpg")));
                            advancedConfig(uCrop).start(ActivityImageEditor.this);
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.llFilter:
                // Rebuilds the filter source by decoding the original uri, turning it upright from
                // EXIF and bounding it by the screen, instead of reusing the capture taken from
                // imgBg.
                bitmap = null;
                bitmap = createBitmap(tempuri);
                initHorizontalList();
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);
                }
                break;
            case R.id.llsticker:
                // The chosen sticker's URL returns under request 99, and DownloadFile fetches it.
                Intent intent = new Intent(this, ActivityStickerCategory.class);
                startActivityForResult(intent, 99);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                break;
            case R.id.llAddText:
                tvText.setVisibility(View.VISIBLE);
                // Copies the text shown into the editor field before opening the card, so editing
                // starts from what is on screen.
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
                break;
            case R.id.llCahngeText:
                // Swaps the main toolbar for the text one and shows the text layer.
                slideUpdown(scrollView, txtscrollView);
                Rltextview.setVisibility(View.VISIBLE);
                imgdone.setVisibility(View.GONE);
                break;
            case R.id.imgtextdone:
                // Restores the main toolbar, hides the live text layer and adds the text as a
                // sticker.
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                settextsticker();
                break;
            case R.id.llremovetext:
                // Resets the text to the placeholder and hides it; no sticker is added.
                tvText.setText(currenttext);
                tvText.setVisibility(View.GONE);
                break;
            case R.id.lltexteditor:
                // The editor returns under request 111, and onActivityResult then reads the
                // rendered text bitmap from Showpopup.
                Intent txtintent = new Intent(this, ActivityTextEditor.class);
                txtintent.putExtra("text", "Your text here");
                startActivityForResult(txtintent, 111);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                break;
        }
    }

    /**
     * Gives each sticker delete (top left), zoom (bottom right) and flip (top right) handles,
     * keeps stickers inside the view through setConstrained, and starts unlocked so stickers can
     * be edited.
     */
    public void setstickerview() {
        Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawable1, BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(drawable2, BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Dispatches on the request code. 1005 replaces the background from the "url" extra, 99
     * downloads a sticker, 111 and 100 turn a bitmap held by a singleton into a sticker, and a
     * successful crop replaces the background. Each of these branches requires RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1005) {
            setscreen(Uri.parse(data.getStringExtra("url")));
        }
        if (requestCode == 99 && resultCode == RESULT_OK) {
            String url = data.getStringExtra("stickerurl");
            new DownloadFile().execute(url);
        }
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Bitmap bitmap = Showpopup.getInstance().bitmaptext;

            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            DrawableSticker sticker = new DrawableSticker(drawable);
            stickerView.addSticker(sticker);
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Drawable drawable = new BitmapDrawable(getResources(), Constant.getInstance().erasebitmap);
            DrawableSticker sticker = new DrawableSticker(drawable);
            stickerView.addSticker(sticker);
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            setscreen(resultUri);
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(resultUri)
                    .build();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The toast includes the error UCrop reports for the failed crop.
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, "Not cropped: " + cropError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slides view1 out, and only when that animation ends hides it and slides view2 in, so the two
     * bars never show together; used to swap the main and text toolbars.
     */
    public void slideUpdown(final View view1, final View view2) {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view1.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view1.setVisibility(View.GONE);
                Animation slideup = AnimationUtils.loadAnimation(ActivityImageEditor.this, R.anim.bottom_up);
                view2.startAnimation(slideup);
                view2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Makes the view visible before starting the animation so it is drawn while sliding in;
     * imgdown, which triggers onBackPressed, shows once the view is in place.
     */
    public void slideUp(final View view1) {
        view1.setVisibility(View.VISIBLE);
        Animation slideup = AnimationUtils.loadAnimation(ActivityImageEditor.this, R.anim.bottom_up);
        view1.startAnimation(slideup);
        slideup.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Hides imgdown at once but sets the view GONE only when the animation ends, so the view still
     * reports VISIBLE in between; onClick's toggles rely on that.
     */
    public void slideDown(final View view1) {
        imgdown.setVisibility(View.GONE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view1.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Closes one open panel per press, checking them in a fixed order. If the text toolbar is
     * open, it asks whether to keep the text. Only when nothing is open does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else if (txtscrollView.getVisibility() == View.VISIBLE) {
            alert();
        } else {
            // Leaves with a slide-out to the right.
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
            finish();
        }
    }

    /**
     * Recolours the first layer of the colour bar's track with mColors; this needs the track to be
     * a LayerDrawable whose first layer is a GradientDrawable, or the casts throw.
     */
    private void setGradients() {
        LayerDrawable ld = (LayerDrawable) seekBarColorPicker.getProgressDrawable();
        ((GradientDrawable) ld.getDrawable(0)).setColors(mColors);
        seekBarColorPicker.setProgressDrawable(ld);
    }

    /**
     * Despite its name, progress is an alpha from 0 to 255, applied to the RGB of the last picked
     * colour before the result is sent on.
     */
    private void setAlpha(int progress) {
        updateResultData(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * colorTarget decides which property a colour change affects. Targets not listed here change
     * nothing.
     */
    private void updateResultData(int color) {
        if (colorTarget.equals("T_color")) {
            tvText.invalidate();
            // The shader is cleared so a flat colour replaces any texture set from the pattern
            // list.
            tvText.getPaint().setShader(null);
            tvText.setTextColor(color);
        } else if (colorTarget.equals("T_bgcolor")) {
            tvText.setBackgroundColor(color);
        } else if (colorTarget.equals("layer")) {
            // The layer colour fills imgSticker across its whole parent.
            imgSticker.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imgSticker.setLayoutParams(lp);
            imgSticker.setBackgroundColor(color);
        } else if (colorTarget.equals("T_shadowcolor")) {
            // The shadow and border branches reset the text from edttext and keep the current
            // offsets or width, so only the colour changes.
            tvText.setText(edttext.getText().toString());
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius, x, y, color);
        } else if (colorTarget.equals("T_bcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.setStroke(borderProgress, color);
        }
    }

    /**
     * Receives a palette index. It stores the colour, resets the transparency bar to fully opaque,
     * applies the colour to colorTarget and repaints the bar's gradient. If the bar was elsewhere,
     * setProgress(0) also fires its listener, which applies the same colour at alpha 255.
     */
    @Override
    public void oncolorCallback(int pos) {
        color = loadpopup.COLORS[pos];
        mColors[0] = loadpopup.COLORS[pos];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
        setGradients();
    }

    void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * YES runs imgtextdone's click, so the text becomes a sticker through the same path; NO
     * restores the main toolbar without adding the text.
     */
    void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Set the title for the Dialog
        builder.setTitle("Warning !");
        builder.setMessage("Would you like to add this text on photo ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
                imgtextdone.performClick();

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Sets Rvthumbnails to a horizontal list scrolled to its start, then fills it.
     */
    private void initHorizontalList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        Rvthumbnails.setLayoutManager(layoutManager);
        Rvthumbnails.setHasFixedSize(true);
        bindDataToAdapter();
    }

    /**
     * Posts the work to a handler on the calling thread's looper, so it reads the bitmap field
     * when it runs, not when it is posted. The static thumbnail list is cleared first so repeated
     * calls do not pile up items. Each filter from FilterPack is paired with the same source
     * image, processThumbs renders them, and the adapter is set only when there is at least one
     * result.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap thumbImage = bitmap;
                ThumbnailsManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    ThumbnailsManager.addThumb(tI);
                }

                try {
                    List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                    if (thumbs.size() > 0) {
                        ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, ActivityImageEditor.this);
                        Rvthumbnails.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Position 0 reloads the untouched image from tempuri. Any other position filters a copy of
     * bitmap scaled to the size measured in setscreen; that size must be positive by then, or
     * createScaledBitmap throws.
     */
    @Override
    public void onThumbnailClick(Filter filter, int pos) {
        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (pos > 0) {
            imgBg.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(bitmap, finalWidth[0], finalHeight[0], false)));
        } else {
            imgBg.setImageURI(tempuri);
        }
    }

    /**
     * Tvlbl holds the logo caption set in inti.
     */
    TextView Tvlbl,Tvlbl1,Tvlbl2;

    /**
     * Mirrors every edit into tvText and keeps the suggestions open while there is text. It
     * enables the letter-spacing bar only when every character lies in the Basic Latin block.
     * "Hello" keeps the bar on, "Café" turns it off because é is outside that block, and empty
     * text keeps it on.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (s.toString().length()==0){
                tvText.setText(String.valueOf(s));
            }else {
                tvText.setText(String.valueOf(s));}
            if (s.length() != 0) {
                edttext.showDropDown();
            }
            boolean isEnglish = true;
            for (char c : s.toString().toCharArray()) {
                if (!(Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN)) {
                    isEnglish = false;
                    break;
                }
            }
            if (isEnglish) {
                seekbartextspace.setEnabled(true);
                seekbartextspace.setAlpha(1);

            } else {
                seekbartextspace.setEnabled(false);
                seekbartextspace.setAlpha(0.4f);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlocks the stickers that imgdone locked before its capture, so they can be edited again
     * after returning from ActivityOutput.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stickerView.setLocked(false);
    }

    /**
     * Hides all three option seekbars; onClick calls this first, and each colour case then shows
     * only its own bar.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
    }

    /**
     * Saves non-empty text as a favourite, so setsuggestion offers it on the next visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!edttext.getText().toString().equals("")) {
            modelclass object = new modelclass();
            object.setCategory(edttext.getText().toString());
            sharedPreference.addFavorite(this, object);
        }
    }

    /**
     * Rebuilds the suggestion list after the adapter reports a removal.
     */
    @Override
    public void onMethodCallbackforremove(int pos) {
        setsuggestion();
    }

    /**
     * Turns tvText's current look into a sticker by copying its drawing cache, which stays enabled
     * for one more second before being turned off. If the copy fails, including on
     * OutOfMemoryError, b stays null and no sticker is added.
     */
    void settextsticker() {
        Bitmap b = null;
        try {
            tvText.setDrawingCacheEnabled(true);
            b = Bitmap.createBitmap(tvText.getDrawingCache());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvText.setDrawingCacheEnabled(false);
                }
            }, 1000);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (b == null) {
            return;
        }
        Drawable drawable = new BitmapDrawable(getResources(), b);
        DrawableSticker sticker = new DrawableSticker(drawable);
        stickerView.addSticker(sticker);

    }

    /**
     * Hides the soft keyboard for edttext's window; errors are printed and ignored.
     */
    public void dismissKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the image at uri, turns it upright from its EXIF orientation and shrinks it to fit
     * the screen. A 4000 by 3000 photo on a 1080 by 2340 screen exceeds both bounds and becomes
     * 1080 by 810. A 1000 by 3000 image exceeds only the height and becomes 780 by 2340. On any
     * error it returns what it had so far, possibly null.
     */
    private Bitmap createBitmap(final Uri uri) {
        Bitmap galleryPicBitmap = null;
        try {
            galleryPicBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            if (galleryPicBitmap != null) {
                ExifInterface exif = new ExifInterface(getPath(uri));
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                int rotate = 0;
                // Orientations other than the three plain rotations, such as mirrored ones, keep
                // rotate at 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }

                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);

                galleryPicBitmap = Bitmap.createBitmap(galleryPicBitmap, 0, 0, galleryPicBitmap.getWidth(),
                        galleryPicBitmap.getHeight(), matrix, true);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int screenHeight = metrics.heightPixels;
                int screenWidth = metrics.widthPixels;
                // Only an oversize side is bounded by the screen; for the other side the bitmap's
                // own size is passed, and resize treats it as a limit too.
                if (galleryPicBitmap.getWidth() > screenWidth && galleryPicBitmap.getHeight() > screenHeight) {
                    galleryPicBitmap = resize(galleryPicBitmap, screenWidth, screenHeight);

                } else if (galleryPicBitmap.getHeight() > screenHeight) {
                    galleryPicBitmap = resize(galleryPicBitmap, galleryPicBitmap.getWidth(), screenHeight);

                } else if (galleryPicBitmap.getWidth() > screenWidth) {
                    galleryPicBitmap = resize(galleryPicBitmap, screenWidth, galleryPicBitmap.getHeight());
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return galleryPicBitmap;
    }

    /**
     * Looks up the file path in the content provider's _data column. With no cursor it falls back
     * to the uri's own path, and a null uri gives null.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        int column_index = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Scales image to fit inside maxWidth by maxHeight, keeping its aspect ratio and letting
     * whichever side is tighter decide. For 4000 by 3000 into 1080 by 2340, the box ratio 0.46 is
     * below the image's 1.33, so the width becomes 1080 and the height 1080 / 1.33 = 810. The
     * padding values are 0, and a non-positive bound returns the image unchanged.
     */
    private Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            int horizontalPadding = 0;
            int verticalPadding = 0;
            int finalWidth;
            int finalHeight;
            float ratioBitmap = (float) image.getWidth() / (float) image.getHeight();
            float ratioMax = (float) (maxWidth + horizontalPadding) / (float) (maxHeight + verticalPadding);
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
                finalHeight = maxHeight;
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
                finalWidth = maxWidth;
            }
            image = Bitmap.createScaledBitmap(image, finalWidth - horizontalPadding, finalHeight - verticalPadding, true);
            return image;
        }
        return image;
    }

    /**
     * Allows free-form crop rectangles, keeps UCrop's bottom controls visible and colours its bars
     * with the app theme colours.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        return uCrop.withOptions(options);
    }


    /**
     * Downloads a sticker into one fixed external file that each download overwrites. On an error
     * doInBackground returns null, and onPostExecute then adds no sticker.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        /**
         * Shows a progress indicator from fullads while the download runs; onPostExecute hides it
         * at once on failure and after its delay on success.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fullads.getInstance().showprogress(ActivityImageEditor.this);
        }

        /**
         * Downloads f_url[0] into tempImg.jpg in a folder on external storage and returns the
         * file's absolute path.
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                // This connection only supplies the content length; the bytes come from a second
                // stream opened by url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                InputStream input = new BufferedInputStream(url.openStream());
                File root = new File((Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator));
                root.mkdirs();
                stickerFile = new File(root, "tempImg.jpg");
                FileOutputStream output = new FileOutputStream(stickerFile);
                // Copies in 1024-byte blocks, adding each block to the running total used for
                // progress.
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Reports the percentage done; 51200 of 204800 bytes gives 25.
                    publishProgress((int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return stickerFile.getAbsolutePath();
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Asks the media scanner to index the file, then after two seconds decodes it and adds it
         * as a sticker.
         */
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if (file_url == null) {
                fullads.getInstance().hideprogress();
                Toast.makeText(ActivityImageEditor.this, "Sticker not downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                MediaScannerConnection.scanFile(ActivityImageEditor.this, new String[]{stickerFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                // The delayed runnable runs on this thread's looper, so hiding the progress here
                // keeps it on screen until the sticker is added.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fullads.getInstance().hideprogress();
                        Bitmap stickerBitmap = BitmapFactory.decodeFile(stickerFile.getAbsolutePath());
                        Drawable drawable = new BitmapDrawable(getResources(), stickerBitmap);
                        DrawableSticker sticker = new DrawableSticker(drawable);
                        stickerView.addSticker(sticker);
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows drawable resources as tappable thumbnails, and type decides what a tap does. Type 3
     * textures tvText, type 1 adds the image as a sticker and closes the panel, and any other type
     * sets the imgBgblur overlay.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        private LayoutInflater layoutInflater;
        private int[] items;
        int type = 1;

        public SnapRecyclerAdapter(Context context, int[] items, int type) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = items;
            this.type = type;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.shapetlistitem, parent, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
            Glide.with(ActivityImageEditor.this)
                    .load(items[position])
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.Imgsticker);

            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 of the texture list drops the shader and returns to plain white
                    // text.
                    if (type == 3) {
                        if (position == 0) {
                            tvText.invalidate();
                            tvText.getPaint().setShader(null);
                            tvText.setTextColor(Color.WHITE);
                        } else {
                            Bitmap fxBitmap = BitmapFactory.decodeResource(getResources(), items[position]);
                            // MIRROR tiling repeats the texture, reflected in both directions, so
                            // a small image covers text of any size.
                            shader = new BitmapShader(fxBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            tvText.getPaint().setShader(shader);
                            tvText.invalidate();
                        }
                    } else if (type == 1) {
                        Drawable drawable = ContextCompat.getDrawable(ActivityImageEditor.this, items[position]);
                        stickerView.addSticker(new DrawableSticker(drawable));

                        onBackPressed();
                    } else {
                        // ic_trans removes the overlay; the frame list has no ic_trans.
                        if (items[position] == R.mipmap.ic_trans) {
                            imgBgblur.setVisibility(View.GONE);
                        } else {
                            Glide.with(ActivityImageEditor.this)
                                    .load(items[position])
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(imgBgblur);
                            imgBgblur.setVisibility(View.VISIBLE);
                            // The overlay gets a new MultiTouchListener each time it is set.
                            imgBgblur.setOnTouchListener(new MultiTouchListener());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView Imgsticker;
            ProgressBar progressbar;

            private ReyclerViewHolder(final View itemView) {
                super(itemView);
                Imgsticker = itemView.findViewById(R.id.imgShape);
                progressbar = itemView.findViewById(R.id.progressbar);
            }
        }
    }
}
