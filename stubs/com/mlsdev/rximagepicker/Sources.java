// Stand-in for RxImagePicker's Sources enum.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
