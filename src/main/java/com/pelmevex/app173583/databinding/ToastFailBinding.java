/*
 * Binds the toast_fail layout: a LinearLayout root and a TextView looked up by num_add_experience,
 * the same id and field name used by ToastExperienceUpBinding. inflate creates the view without
 * attaching it, adds it to parent on request, and relies on bind to check that the child exists.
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

public final class ToastFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addExperienceNum;

  public ToastFailBinding(@NonNull LinearLayout rootView, @NonNull TextView addExperienceNum) {
    this.rootView = rootView;
    this.addExperienceNum = addExperienceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. When attachToParent is true the view is
    // added below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.toast_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.num_add_experience;
      TextView addExperienceNum = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceNum == null) {
        break missingId;
      }

      // The cast requires toast_fail's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ToastFailBinding((LinearLayout) rootView, addExperienceNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
