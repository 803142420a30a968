// Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco:drawee), whose image pipeline needs native
// libraries and Fresco.initialize: an ImageView that shows what is set on it.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
