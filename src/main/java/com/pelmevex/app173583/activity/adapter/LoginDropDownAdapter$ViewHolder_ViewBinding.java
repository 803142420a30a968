/*
 * Binds the three views of a login drop-down row into the holder's fields, and unbind sets them
 * back to null. Each lookup throws an exception naming the field when its ID is missing or the
 * view has another type.
 */
package com.pelmevex.app173583.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LoginDropDownAdapter.ViewHolder target;

    @UiThread
    public LoginDropDownAdapter$ViewHolder_ViewBinding(LoginDropDownAdapter.ViewHolder target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
        target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginDropDownAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phone = null;
        target.delete = null;
        target.linear_phone = null;
    }
}
