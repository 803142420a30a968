/*
 * A plain View subclass: both constructors only forward context and layout attributes to View, so
 * it draws and handles input as View does.
 */
package com.pelmevex.app173583.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that switches between photo and video.
 */
public class TextSwitchWheelView extends View {

    public TextSwitchWheelView(Context context) {
        super(context);
    }

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
