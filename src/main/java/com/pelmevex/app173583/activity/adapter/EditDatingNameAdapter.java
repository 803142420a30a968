/*
 * Shows each suggested name string as its own row through TextRowAdapter and passes the tapped
 * string to the Kotlin callback given at construction.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Suggested dating nicknames; a tap hands the name to onPick. */
public class EditDatingNameAdapter extends TextRowAdapter<String> {
    private final Function1<String, Unit> onPick;

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onPick) {
        super(context);
        this.onPick = onPick;
    }

    @Override
    protected CharSequence text(String name) {
        return name;
    }

    @Override
    protected void onRowClick(String name) {
        // onPick is called with no null check, so it must be non-null by the first tap.
        onPick.invoke(name);
    }
}
