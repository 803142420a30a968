/*
 * Binds the view_header_placeholder layout, whose root is a bare View that also serves as
 * headerPlaceholder, so both fields hold the same object. inflate creates it detached, optionally
 * adds it to parent, then calls bind.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app173583.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View headerPlaceholder;

  public ViewHeaderPlaceholderBinding(@NonNull View rootView, @NonNull View headerPlaceholder) {
    this.rootView = rootView;
    this.headerPlaceholder = headerPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is left to the step below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or lookup is needed because the root type is View, so bind accepts any non-null view
    // passed in.
    View headerPlaceholder = rootView;
    return new ViewHeaderPlaceholderBinding(rootView, headerPlaceholder);
  }
}
