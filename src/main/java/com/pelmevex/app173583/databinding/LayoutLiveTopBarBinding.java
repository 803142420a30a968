/*
 * Binds the layout_live_top_bar layout: a LinearLayout root, a nested hot-count binding and a
 * viewer_count TextView. bind first finds hot_layout and binds it with LayoutLiveHotBinding, then
 * finds viewer_count. ActivityStartliveBinding in turn calls this bind on the view it finds under
 * top_bar, which gives a chain of three bindings over one tree.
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
 * Views of layout_live_top_bar: the heat and the viewer count of the live room.
 */
public final class LayoutLiveTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutLiveHotBinding hotLayout;

  @NonNull
  public final TextView viewerCount;

  public LayoutLiveTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLiveHotBinding hotLayout, @NonNull TextView viewerCount) {
    this.rootView = rootView;
    this.hotLayout = hotLayout;
    this.viewerCount = viewerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_layout;
      View hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }
      // If hot_count is missing inside hot_layout, the exception comes from
      // LayoutLiveHotBinding.bind and viewer_count is never checked.
      LayoutLiveHotBinding binding_hotLayout = LayoutLiveHotBinding.bind(hotLayout);

      id = R.id.viewer_count;
      // The search starts from this root, not from hot_layout, so viewer_count may sit anywhere
      // beneath the top bar; a view with this ID inside hot_layout would also match.
      TextView viewerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerCount == null) {
        break missingId;
      }

      return new LayoutLiveTopBarBinding((LinearLayout) rootView, binding_hotLayout, viewerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
