/*
 * Adds nothing to GLSurfaceView; both constructors pass through, the two-argument one serving
 * layout inflation.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The surface the camera preview is drawn on.
 */
public class CameraGLSurfaceView extends GLSurfaceView {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
