package com.pelmevex.app173583.activity.photo.editpic.core;

/** How mosaic strokes hide the picture: in coarse blocks or blurred. */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
