/*
 * Binds layout_progress_loading, whose root is a LinearLayout holding a message TextView. inflate
 * builds the tree and passes the root to bind. bind returns the binding only if the message view
 * is found, and otherwise throws a NullPointerException naming the missing ID.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Loading 狀態
 */

public final class LayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvProgressbarMsg;

  public LayoutProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull TextView tvProgressbarMsg) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.tvProgressbarMsg = tvProgressbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind receives the
    // LinearLayout. When attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // llProgress is not searched for: it is the root cast to LinearLayout, so it and rootView
      // are the same view. A root of another type throws ClassCastException here, before any
      // lookup.
      LinearLayout llProgress = (LinearLayout) rootView;

      id = R.id.tv_progressbar_msg;
      TextView tvProgressbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressbarMsg == null) {
        break missingId;
      }

      return new LayoutProgressLoadingBinding((LinearLayout) rootView, llProgress,
          tvProgressbarMsg);
    }
    // Reached only through the break above. id still holds tv_progressbar_msg, so the message
    // names that ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
