package com.pelmevex.app173583.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** The pen colours: each button shows its colour as its text colour. */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the checked button; white when none is checked. */
    public int getCheckColor() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? Color.WHITE : checked.getCurrentTextColor();
    }
}
