/*
 * Binds the toast_experience_up layout, a LinearLayout root with one TextView found by the id
 * num_add_experience and exposed as addExperienceNum. Both inflate overloads end in bind. bind
 * either returns a binding holding both views or throws with the missing id's resource name.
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

public final class ToastExperienceUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addExperienceNum;

  public ToastExperienceUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addExperienceNum) {
    this.rootView = rootView;
    this.addExperienceNum = addExperienceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params; the optional addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.toast_experience_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastExperienceUpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.num_add_experience;
      TextView addExperienceNum = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceNum == null) {
        break missingId;
      }

      return new ToastExperienceUpBinding((LinearLayout) rootView, addExperienceNum);
    }
    // id still holds num_add_experience here, since it is the only lookup. getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
