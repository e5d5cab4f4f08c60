/*
 * Shows the intent's text in a CustomTextView and lets the user restyle it. Edits in edttext are
 * copied into that view on each change, and the font grid and colour list call back into this
 * activity. Seek bars set size, padding, spacing, opacity, shadow and border. onClick acts as a
 * tab bar: it shows one panel at a time and sets colorTarget, so later colour picks go to the
 * matching property. The last swatch picked is kept in color and reused by the opacity, shadow and
 * border bars.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.adpater.HorizontalRecyclerAdapter;
import com.telnoto.shot.on.oneplusshort.adpater.HorizontalcolorRecyclerAdapter;
import com.telnoto.shot.on.oneplusshort.view.CustomTextView;
import com.telnoto.shot.on.oneplusshort.view.Showpopup;
import com.telnoto.shot.on.oneplusshort.view.loadpopup;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Styles the text of the "text" extra and hands it back as a bitmap in Showpopup.bitmaptext.
 */
public class ActivityTextEditor extends AppCompatActivity implements View.OnClickListener,
        HorizontalRecyclerAdapter.AdapterCallback,
        HorizontalcolorRecyclerAdapter.AdapterCallback,
        TextWatcher {
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.imgdone)
    TextView imgdone;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.imgdown)
    ImageView imgdown;
    /**
     * Asset names of the fonts found in onCreate; a tap in the font grid indexes this array by
     * position.
     */
    String[] fonts;
    /**
     * Selects which text property the colour list changes, as in the image editor.
     */
    String colorTarget = "T_color";
    /**
     * The last swatch picked, starting as white. The opacity, shadow and border bars build their
     * colours from it, not from the view's current colours.
     */
    int color = Color.WHITE;
    /**
     * Current toggle states. bold and italic feed style(), so changing the font keeps them.
     */
    boolean bold, italic, underline, caps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        ButterKnife.bind(this);
        tvText.setText(getIntent().getStringExtra("text"));
        // The text is set before the watcher is added, so this first set does not echo back into
        // tvText.
        edttext.setText(tvText.getText());
        edttext.addTextChangedListener(this);
        // One handler serves every tool button plus the close and done icons; onClick tells them
        // apart by id.
        for (View view : new View[]{llAddText, llTextstyle, llTextColor, llTextshadow, llTextbackground, llborder, imgdown, imgdone}) {
            view.setOnClickListener(this);
        }
        ArrayList<String> fontList = new ArrayList<>();
        try {
            // Only root-level assets whose names start with "font_" are taken. If listing fails,
            // the grid keeps whatever was found before the error, which may be nothing.
            for (String asset : getAssets().list("")) {
                if (asset.startsWith("font_")) {
                    fontList.add(asset);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        fonts = fontList.toArray(new String[0]);
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        RvFontlist.setAdapter(new HorizontalRecyclerAdapter(this, fonts));
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS));
        // One listener serves all six bars and tells them apart by identity. It runs on any
        // progress change, including changes set from code.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == seekbartextsize) {
                    // Progress is taken as scaled pixels, so a value of 24 gives 24sp text.
                    tvText.setTextSize(progress);
                } else if (seekBar == seekbartextpadding) {
                    tvText.setPadding(progress, progress, progress, progress);
                } else if (seekBar == seekbartextspace) {
                    // Letter spacing is in ems, so each step of the bar adds a whole em between
                    // letters.
                    tvText.setLetterSpacing(progress);
                } else if (seekBar == seekBarColorPicker) {
                    // Opacity falls as progress rises, as in the image editor's picker.
                    applyColor(Color.argb(255 - progress * 255 / 100, Color.red(color), Color.green(color), Color.blue(color)));
                } else if (seekBar == seekBarshadowcolor) {
                    // Uses the last swatch as picked, ignoring the opacity bar; the bar's value
                    // sets the blur and the offset in setShadow.
                    setShadow(color);
                } else if (seekBar == borderSeekbar) {
                    // Width is the progress in tenths, so a value of 25 draws a stroke of width
                    // 2.5 in the last swatch colour.
                    tvText.setStroke(progress / 10f, color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (SeekBar seekBar : new SeekBar[]{seekbartextsize, seekbartextpadding, seekbartextspace, seekBarColorPicker, seekBarshadowcolor, borderSeekbar}) {
            seekBar.setOnSeekBarChangeListener(listener);
        }
    }

    @Override
    public void onClick(View v) {
        // All three bars are hidden first, so only the bar for the chosen tool comes back.
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        // Stays null for buttons that open no panel, such as imgdown, so every panel below is
        // closed.
        View panel = null;
        switch (v.getId()) {
            case R.id.llAddText:
                panel = Cardtext;
                break;
            case R.id.llTextstyle:
                panel = RvFontlist;
                break;
            case R.id.llTextColor:
                // The four colour tools share Llcolor; they differ only in colorTarget and in
                // which bar they show.
                colorTarget = "T_color";
                seekBarColorPicker.setVisibility(View.VISIBLE);
                panel = Llcolor;
                break;
            case R.id.llTextbackground:
                colorTarget = "T_bgcolor";
                seekBarColorPicker.setVisibility(View.VISIBLE);
                panel = Llcolor;
                break;
            case R.id.llTextshadow:
                colorTarget = "T_shadowcolor";
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                panel = Llcolor;
                break;
            case R.id.llborder:
                colorTarget = "T_bcolor";
                borderSeekbar.setVisibility(View.VISIBLE);
                panel = Llcolor;
                break;
            case R.id.imgdone:
                // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out
                // yet still yields a 1x1 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, tvText.getWidth()), Math.max(1, tvText.getHeight()), Bitmap.Config.ARGB_8888);
                // Drawing the view itself captures its font, colours, shadow, stroke and padding
                // exactly as they are shown.
                tvText.draw(new Canvas(bitmap));
                Showpopup.getInstance().bitmaptext = bitmap;
                setResult(RESULT_OK);
                finish();
                return;
        }
        // Shows the chosen panel and hides the other two. imgdown, which closes panels, is visible
        // only while a panel is open.
        for (View view : new View[]{Cardtext, RvFontlist, Llcolor}) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
        imgdown.setVisibility(panel == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMethodCallback(int postion) {
        // The position indexes the same fonts array that was given to the grid. Passing style()
        // keeps bold and italic on the new face.
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), fonts[postion]), style());
    }

    @Override
    public void oncolorCallback(int pos) {
        // This is the array the colour list was built from, so the position maps to the swatch the
        // user tapped.
        color = loadpopup.COLORS[pos];
        // Resets opacity so a new swatch starts fully opaque, and the bar's listener applies it.
        // The next line still applies the colour when the bar was already at 0 and no change
        // fired.
        seekBarColorPicker.setProgress(0);
        applyColor(color);
    }

    private void applyColor(int color) {
        // Dispatches on colorTarget, which the last opened colour tool set; any other value
        // changes nothing.
        if (colorTarget.equals("T_color")) {
            tvText.setTextColor(color);
        } else if (colorTarget.equals("T_bgcolor")) {
            tvText.setBackgroundColor(color);
        } else if (colorTarget.equals("T_shadowcolor")) {
            setShadow(color);
        } else if (colorTarget.equals("T_bcolor")) {
            // The width is at least one tenth, so picking a border colour with the bar at 0 still
            // shows a thin stroke.
            tvText.setStroke(Math.max(1, borderSeekbar.getProgress()) / 10f, color);
        }
    }

    /**
     * The shadow bar sets the shadow's blur and its offset down and to the right.
     */
    private void setShadow(int color) {
        int progress = seekBarshadowcolor.getProgress();
        // Clearing first keeps a single shadow; without it, each step of the bar would stack
        // another shadow on top.
        tvText.clearOuterShadows();
        // Example: progress 20 gives a blur of 20 and an offset of 10 right and 10 down.
        tvText.addOuterShadow(progress, progress / 2f, progress / 2f, color);
    }

    private int style() {
        // Example: with both on this gives BOLD|ITALIC, which is 3, the same as
        // Typeface.BOLD_ITALIC; with both off it gives 0, the normal style.
        return (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
    }

    @OnClick(R.id.imgalignleft)
    void callimgalignleft() {
        tvText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @OnClick(R.id.imgaligncenter)
    void callimgaligncenter() {
        tvText.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.imgalignright)
    void callimgalignright() {
        tvText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @OnClick(R.id.imgbold)
    void callimgbold() {
        // Rebuilds from the current face, so the chosen font stays and only the style changes.
        bold = !bold;
        tvText.setTypeface(Typeface.create(tvText.getTypeface(), style()));
    }

    @OnClick(R.id.imgitly)
    void callimgitly() {
        italic = !italic;
        tvText.setTypeface(Typeface.create(tvText.getTypeface(), style()));
    }

    @OnClick(R.id.imgcap)
    void callimgcap() {
        // Only the display is upper-cased; the text held by both views keeps its case.
        caps = !caps;
        tvText.setAllCaps(caps);
    }

    @OnClick(R.id.imgunder)
    void callimgunder() {
        underline = !underline;
        // Sets or clears only the underline bit and leaves the view's other paint flags as they
        // were.
        tvText.setPaintFlags(underline ? tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                : tvText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        // Leaves without RESULT_OK, so the caller gets the default cancelled result, and
        // bitmaptext is not set here.
        onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies each edit, so the styled view always shows what is typed.
        tvText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
