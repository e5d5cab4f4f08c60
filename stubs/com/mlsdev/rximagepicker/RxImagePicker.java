// Stand-in for RxImagePicker: starts HiddenActivity, which asks the camera/gallery app for an image.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxImagePicker {
    static final String EXTRA_SOURCE = "rximagepicker.source";

    private static ObservableEmitter<Uri> pending;
    private final Context context;

    private RxImagePicker(Context context) { this.context = context; }

    public static RxImagePicker with(Context context) { return new RxImagePicker(context); }

    public Observable<Uri> requestImage(final Sources source) {
        return Observable.create(emitter -> {
            pending = emitter;
            Intent i = new Intent(context, HiddenActivity.class).putExtra(EXTRA_SOURCE, source.name());
            if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        });
    }

    static void deliver(Uri uri) {
        ObservableEmitter<Uri> e = pending;
        pending = null;
        if (e == null || e.isDisposed()) return;
        if (uri != null) e.onNext(uri);
        e.onComplete();
    }
}
