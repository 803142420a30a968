/*
 * Wraps the root of layout_privilegedescrip1, a NestedScrollView, in a binding with no child
 * fields. inflate builds the tree and passes its root to bind, which only checks and casts it.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app173583.R;

public final class LayoutPrivilegedescrip1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutPrivilegedescrip1Binding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivilegedescrip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivilegedescrip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not the parent. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privilegedescrip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivilegedescrip1Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a NestedScrollView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPrivilegedescrip1Binding((NestedScrollView) rootView);
  }
}
