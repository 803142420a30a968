package com.pelmevex.app173583.activity.photo.editpic.core;

/** What a touch on the picture being edited does. */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
