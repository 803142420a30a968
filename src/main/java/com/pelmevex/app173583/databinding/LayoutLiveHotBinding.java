/*
 * Binds the layout_live_hot layout: a LinearLayout root with one TextView, hot_count. It can be
 * inflated on its own or bound to an existing tree. LayoutLiveTopBarBinding binds it from the view
 * it finds with ID hot_layout, so that view must be a LinearLayout with hot_count beneath it.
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
 * Views of layout_live_hot: the heat count of a live room.
 */
public final class LayoutLiveHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotCount;

  public LayoutLiveHotBinding(@NonNull LinearLayout rootView, @NonNull TextView hotCount) {
    this.rootView = rootView;
    this.hotCount = hotCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_count;
      TextView hotCount = ViewBindings.findChildViewById(rootView, id);
      if (hotCount == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed; inside the top
      // bar, that root is the hot_layout view.
      return new LayoutLiveHotBinding((LinearLayout) rootView, hotCount);
    }
    // Reached only after a break, with id holding the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
