/*
 * Binds the layout_startlive_panel layout: a LinearLayout root with a close view and a start view.
 * ActivityStartliveBinding binds two instances of it, one under landscape_panel and one under
 * portrait_panel. Each call to bind here therefore works only within the subtree it is given.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Views of layout_startlive_panel: the start and close buttons of the streaming screen, in portrait or landscape.
 */
public final class LayoutStartlivePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View startButton;

  public LayoutStartlivePanelBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
      @NonNull View startButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startlive_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlivePanelBinding bind(@NonNull View rootView) {
    int id;
    // A missing close_button is reported before start_button is checked, since id is overwritten
    // only after the previous lookup succeeds.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Both children were found; the root must also be a LinearLayout, or this cast throws.
      return new LayoutStartlivePanelBinding((LinearLayout) rootView, closeButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
