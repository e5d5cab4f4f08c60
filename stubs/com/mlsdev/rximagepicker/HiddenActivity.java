// Stand-in for RxImagePicker's HiddenActivity: forwards the pick/capture request and returns its result.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import java.io.File;

public class HiddenActivity extends Activity {
    private static final int REQUEST = 4321;
    private static final String KEY_OUTPUT = "rximagepicker.output";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(KEY_OUTPUT);
            return;
        }
        Intent intent;
        if (Sources.CAMERA.name().equals(getIntent().getStringExtra(RxImagePicker.EXTRA_SOURCE))) {
            // The camera app writes through the app's FileProvider (declared in its manifest).
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        }
        startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_OUTPUT, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            uri = cameraUri != null ? cameraUri : (data != null ? data.getData() : null);
        }
        RxImagePicker.deliver(uri);
        finish();
    }
}
