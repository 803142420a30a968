/*
 * Dialog of up to three text rows, built on its own layout with a divider, plus showThreeItems to
 * restyle all the rows at once. initView binds the rows and the divider at construction. The set
 * methods choose how many rows show by hiding the rest with GONE. Tapping outside cancels the
 * dialog by default until showThreeItems turns that off.
 */
package com.pelmevex.app173583.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

public class TipDialog extends Dialog {

    public TextView firstText;

    public TextView secondText;
    public TextView thirdText;
    public View divider;
    /**
     * Kept for the dp-to-pixel conversion in showThreeItems.
     */
    public Context context;

    public TipDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    /**
     * Every other method relies on these fields being bound here; only showThreeItems touches the
     * divider.
     */
    public final void initView() {
        setContentView(R.layout.dialog_custom_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);
        divider = findViewById(R.id.divider_2);
        setCanceledOnTouchOutside(true);
    }

    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public TextView getThirdText() {
        return thirdText;
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        this.firstText.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        this.secondText.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        this.thirdText.setOnClickListener(listener);
    }

    /**
     * Hides only the third row; the second row keeps any visibility set earlier, such as GONE from
     * setSingleText.
     */
    public void setTwoTexts(String textLeft, String textMiddle) {
        firstText.setText(textLeft);
        secondText.setText(textMiddle);
        thirdText.setVisibility(View.GONE);
    }

    public void setThreeTexts(String first, String second, String thrid) {
        LogUtil.e("dev_test", "first: " + first);
        LogUtil.e("dev_test", "item1: " + firstText);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(thrid);
        // Brings back rows that setTwoTexts or setSingleText hid; the divider's visibility is left
        // as it was.
        thirdText.setVisibility(View.VISIBLE);
        secondText.setVisibility(View.VISIBLE);
    }

    public void setSingleText(String text) {
        firstText.setText(text);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    public void showThreeItems(String item1, String item2, String item3, int color, float size) {
        // Fixes the first row's height at 48 dp, converted to pixels for this device, and removes
        // its padding so the centred text sits in that fixed height.
        firstText.setHeight(DensityUtil.dip2px(context, 48f));
        firstText.setPadding(0, 0, 0, 0);
        firstText.setGravity(Gravity.CENTER);
        firstText.setText(item1);
        secondText.setText(item2);
        thirdText.setText(item3);
        firstText.setTextColor(color);
        secondText.setTextColor(color);
        thirdText.setTextColor(color);
        // size goes to setTextSize(float), which reads it in sp.
        firstText.setTextSize(size);
        secondText.setTextSize(size);
        thirdText.setTextSize(size);
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        secondText.setVisibility(View.VISIBLE);
        // Turns off the cancel-on-outside-touch that initView enabled. This stays in effect for
        // later uses of the same instance.
        setCanceledOnTouchOutside(false);
    }

}
