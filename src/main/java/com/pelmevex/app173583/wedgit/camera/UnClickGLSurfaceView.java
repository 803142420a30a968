/*
 * A GLSurfaceView subclass with nothing added: both constructors pass their arguments straight to
 * GLSurfaceView, so code and layout inflation create it alike.
 */
package com.pelmevex.app173583.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.opengl.GLSurfaceView;

/**
 * The camera preview surface, which takes no clicks.
 */
public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context) {
        super(context);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
