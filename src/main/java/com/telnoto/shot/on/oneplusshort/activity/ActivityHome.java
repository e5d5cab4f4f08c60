/*
 * Home screen that routes the user to the editor and to the other setting screens. A photo picked
 * by camera or gallery is passed to ActivityImageEditor as a URI string extra. The list, logo,
 * name and advanced screens open only from the callback that fullads runs for its interstitial
 * step. The public static fields hold choices shared across screens for the life of the process;
 * ActivityList writes devicename, for example.
 */
package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.admodel.fullads;
import com.telnoto.shot.on.oneplusshort.admodel.loadads;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ActivityHome extends AppCompatActivity  {
    /**
     * Drawable resource IDs of the selectable logos, public and static so other screens can read
     * them without an instance of this activity.
     */
    public static int[] logo = {R.drawable.asus_logo, R.drawable.htc_logo, R.drawable.oppo_logo,
            R.drawable.lg_logo, R.drawable.mi_logo, R.drawable.micromax_logo,
            R.drawable.moto_logo, R.drawable.nokia_logo, R.drawable.one_plus, R.drawable.samsung_logo, R.drawable.vivo_logo
            , R.drawable.xperia_logo, R.drawable.yu_logo, R.drawable.h_logo};
    /**
     * Nothing here saves these static values, so they return to these defaults whenever the
     * process restarts.
     */
    public static String devicename = "OnePlus 7 Pro";
    public static String textname = "Your name";
    public static int type = 8;
    public static int position = 4;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run after setContentView, because setbanner looks up llBanner in the inflated
        // layout.
        setbanner();


    }
    void setbanner(){
        ((LinearLayout)findViewById(R.id.llBanner)).addView(loadads.getInstance().addbanner(this));

    }

    /**
     * INVISIBLE hides the banner area but, unlike GONE, keeps its space in the layout. The single
     * View parameter on a public method is the signature a layout onClick attribute needs.
     */
    public  void closecontentbanner(View view){
        findViewById(R.id.Rlbanner).setVisibility(View.INVISIBLE);
    }

    public void callcamera(View view){

        // The picker emits the chosen image URI, and the editor receives it under the key imageUri
        // as a string rather than as a Uri; callgallery below does the same with the gallery as
        // source.
        RxImagePicker.with(ActivityHome.this).requestImage(Sources.CAMERA)
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {

                        Intent i=new Intent(ActivityHome.this, ActivityImageEditor.class);
                        i.putExtra("imageUri", uri.toString());
                        startActivity(i);
                    }
                });
    }


    public void callgallery(View view){

        RxImagePicker.with(ActivityHome.this).requestImage(Sources.GALLERY)
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {

                        Intent i=new Intent(ActivityHome.this, ActivityImageEditor.class);
                        i.putExtra("imageUri", uri.toString());
                        startActivity(i);
                    }
                });
    }

    public void callListofdevice(View view) {

        // Navigation happens only inside the callback, so ActivityList opens when fullads invokes
        // callbackCallfinal, not directly on the click; the three methods below follow the same
        // pattern.
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent i = new Intent(ActivityHome.this, ActivityList.class);
                startActivity(i);
            }
        });

    }

    public void callListoflogo(View view) {
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent i = new Intent(ActivityHome.this, Activitylogo.class);
                startActivity(i);
            }
        });
    }

    public void callactivityname(View view) {
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent i = new Intent(ActivityHome.this, Activityname.class);
                startActivity(i);
            }
        });

    }

    public void calladvance(View view) {
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent i = new Intent(ActivityHome.this, Activityadvance.class);
                startActivity(i);
            }
        });
    }
    /**
     * Builds a plain-text send intent with the app name as subject and a message holding the store
     * link for this package, then lets the user pick the target app through a chooser. Any
     * exception, such as no app being able to handle the intent, is only printed, so the tap has
     * no visible effect.
     */
    public void CallShare(View view){
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "Awesome create shot on image\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.telnoto.shot.on.oneplusshort" + "\n\n";
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(share, "choose one"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
