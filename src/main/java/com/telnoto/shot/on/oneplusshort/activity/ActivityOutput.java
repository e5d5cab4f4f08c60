package com.telnoto.shot.on.oneplusshort.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.model.Constant;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the finished picture: the image of the "imageUri" extra, else the editor's capture in
 * Constant.bitmap. Save puts the capture where the gallery sees it; share sends the picture.
 */
public class ActivityOutput extends AppCompatActivity {
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        ImageView imgOutput = findViewById(R.id.imgOutput);
        String extra = getIntent().getStringExtra("imageUri");
        if (extra != null) {
            imageUri = Uri.parse(extra);
            imgOutput.setImageURI(imageUri);
        } else {
            imgOutput.setImageBitmap(Constant.getInstance().bitmap);
        }
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Writes the capture once to the pictures folder, where the media scanner shows it to the
     * gallery. Constant.file holds the saved file until the editor captures a new picture.
     */
    void save() {
        if (imageUri != null || Constant.getInstance().file != null) {
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name));
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            Constant.getInstance().bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            Constant.getInstance().file = file;
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the given image, else the saved capture through the app's FileProvider.
     */
    void share() {
        Uri uri = imageUri;
        if (uri == null) {
            save();
            File file = Constant.getInstance().file;
            uri = file == null ? null : FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share image"));
    }
}
