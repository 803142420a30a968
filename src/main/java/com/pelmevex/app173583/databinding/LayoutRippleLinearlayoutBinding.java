/*
 * Binds layout_ripple_linearlayout, a LinearLayout root with three required children: a
 * UserLevelRadarLayout, an ImageView and a TextView. inflate builds the tree and passes its root
 * to bind. bind searches for each child in turn and throws on the first one missing. The root is
 * cast only in the final constructor call.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.UserLevelRadarLayout;

public final class LayoutRippleLinearlayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserLevelRadarLayout imvSex;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvName;

  public LayoutRippleLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UserLevelRadarLayout imvSex, @NonNull ImageView sdvHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvSex = imvSex;
    this.sdvHead = sdvHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRippleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRippleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent. When attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_ripple_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRippleLinearlayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // id is set before each search so a failed search leaves the absent view's ID for the
      // message. For instance, when only tv_name is missing, the imv_sex and sdv_head searches
      // succeed and the message names tv_name.
      id = R.id.imv_sex;
      UserLevelRadarLayout imvSex = ViewBindings.findChildViewById(rootView, id);
      if (imvSex == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children are found. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new LayoutRippleLinearlayoutBinding((LinearLayout) rootView, imvSex, sdvHead, tvName);
    }
    // id holds the first ID whose search returned null, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
