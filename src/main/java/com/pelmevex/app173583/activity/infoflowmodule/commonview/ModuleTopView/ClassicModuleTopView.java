/*
 * A title bar style that adds nothing to BaseModuleTopView: both constructors pass straight to it,
 * so it builds and shows exactly as the base does.
 */
package com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The classic style of a module's title bar.
 */
public class ClassicModuleTopView extends BaseModuleTopView {

    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
