/*
 * Dialog that holds up to three stacked text rows, each of which the caller gives its own click
 * listener. initView inflates the layout and binds the rows at construction. setSingleText,
 * setTwoTexts and setThreeTexts then fill one, two or three rows and hide the others with GONE, so
 * which rows show depends on the calls made so far. Tapping outside the dialog cancels it.
 */
package com.pelmevex.app173583.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.LogUtil;

public class CashDialog extends Dialog {

    public TextView firstText;

    public TextView secondText;
    public TextView thirdText;

    public CashDialog(Context context) {
        super(context, R.style.DialogTheme);
        initView();
    }

    public CashDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Must run before any other method, since each of them dereferences the three row fields.
     */
    public final void initView() {
        setContentView(R.layout.dialog_custom_cash_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);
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
     * Sets visibility only on the third row. The second row keeps whatever visibility an earlier
     * call gave it, so after setSingleText it stays hidden until setThreeTexts shows it.
     */
    public void setTwoTexts(String textLeft, String textMiddle) {
        firstText.setText(textLeft);
        secondText.setText(textMiddle);
        thirdText.setVisibility(View.GONE);
    }

    public void setThreeTexts(String first, String second, String thrid) {
        // Logs the first label and the first row view at error level under the dev_test tag, then
        // fills the rows.
        LogUtil.e("dev_test", "first: " + first);
        LogUtil.e("dev_test", "item1: " + firstText);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(thrid);
        // Shows the rows again after setTwoTexts or setSingleText hid them.
        thirdText.setVisibility(View.VISIBLE);
        secondText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides rows two and three; the first row keeps its current visibility.
     */
    public void setSingleText(String text) {
        firstText.setText(text);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

}
