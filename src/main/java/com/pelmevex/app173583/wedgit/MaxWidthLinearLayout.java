/*
 * LinearLayout that caps its measured width at maxWidth. The cap is set either in pixels or as a
 * fraction of the screen width captured in the constructor. A maxWidth of zero, the initial value,
 * leaves measuring unchanged.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * 可限制最大宽度的LinearLayout
 */

public class MaxWidthLinearLayout extends LinearLayout {

    public int screenWidth;
    public int maxWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero means no limit.
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            // All three spec modes get the same clamp: the size becomes the smaller of the offered
            // size and maxWidth, and the mode is kept. For example, EXACTLY 1000 with maxWidth 800
            // is passed on as EXACTLY 800.
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                widthSpecSize = (widthSpecSize > maxWidth) ? maxWidth
                        : widthSpecSize;
            }
            if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
                widthSpecSize = (widthSpecSize > maxWidth) ? maxWidth
                        : widthSpecSize;
            }
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                widthSpecSize = (widthSpecSize > maxWidth) ? maxWidth
                        : widthSpecSize;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthSpecSize,
                    widthSpecMode), heightMeasureSpec);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * percent is a fraction, not 0 to 100: 0.8 on a 1080-pixel screen gives 864. It uses the width
     * read in the constructor.
     */
    public void setMaxWidthPercent(float percent) {
        float rate = percent;
        this.maxWidth = (int) (screenWidth * rate);
    }

}
