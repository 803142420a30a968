package com.pelmevex.app173583.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener whose callbacks all do nothing until overridden.
 */
public class GestureSimpleListener extends GestureDetector.SimpleOnGestureListener {
}
