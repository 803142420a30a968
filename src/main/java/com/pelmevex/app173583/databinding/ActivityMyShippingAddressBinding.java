/*
 * Holds typed references to the views of the activity_my_shipping_address layout, so callers reach
 * them without repeated ID lookups. An instance comes either from inflate, which inflates the
 * layout and hands the new root to bind, or from bind called directly on a hierarchy that is
 * already inflated. bind resolves each required ID under the root and then either builds the
 * instance or throws, naming the first ID it could not find.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyShippingAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself instead of searching for a
     * child, so the layout's root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final RelativeLayout rlManage;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Keeps the stub itself. Once the stub is inflated it removes itself from the hierarchy, so
     * this field never points at the inflated empty-state view.
     */
    @NonNull
    public final ViewStub vsEmptyAddress;

    public ActivityMyShippingAddressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull SwipeMenuRecyclerView recyclerView,
            @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlManage,
            @NonNull Toolbar toolBar, @NonNull ViewStub vsEmptyAddress) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.rlFinish = rlFinish;
        this.rlManage = rlManage;
        this.toolBar = toolBar;
        this.vsEmptyAddress = vsEmptyAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout
        // parameters for the root without adding it. Adding is then done by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // naming the first missing view. For example, a layout without rl_manage stops after three
        // lookups, and the tool_bar and vs_empty_address checks never run.
        missingId: {
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.recyclerView;
            SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rl_manage;
            RelativeLayout rlManage = ViewBindings.findChildViewById(rootView, id);
            if (rlManage == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.vs_empty_address;
            ViewStub vsEmptyAddress = ViewBindings.findChildViewById(rootView, id);
            if (vsEmptyAddress == null) {
                break missingId;
            }

            return new ActivityMyShippingAddressBinding((LinearLayout) rootView, contentLayout,
                    recyclerView, rlFinish, rlManage, toolBar, vsEmptyAddress);
        }
        // getResourceName returns the package:type/entry form, so the message reads like Missing
        // required view with ID: com.pelmevex.app173583:id/rl_manage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
