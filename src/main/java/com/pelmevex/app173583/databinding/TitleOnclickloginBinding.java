/*
 * Binds the title_onclicklogin layout, a LinearLayout root with two ImageViews, a RelativeLayout
 * and a plain View, to public fields. bind resolves the four children in a fixed order and stops
 * at the first missing one. The exception therefore names only that id, even if later ones are
 * missing too. Both inflate overloads inflate without attaching, optionally add the view to
 * parent, then call bind.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backTitle;

  @NonNull
  public final ImageView backiv;

  @NonNull
  public final RelativeLayout finishTitle;

  @NonNull
  public final View viewTitle;

  public TitleOnclickloginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backTitle,
      @NonNull ImageView backiv, @NonNull RelativeLayout finishTitle, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.backiv = backiv;
    this.finishTitle = finishTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides layout params here. The view is attached below when
    // attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.back_title_oneclick;
      ImageView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      // Each lookup first overwrites id so that the error path reports the current one. If
      // back_title_oneclick is found and backiv_title_oneclick is missing, the block breaks here
      // and the message names backiv_title_oneclick.
      id = R.id.backiv_title_oneclick;
      ImageView backiv = ViewBindings.findChildViewById(rootView, id);
      if (backiv == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires a LinearLayout.
      return new TitleOnclickloginBinding((LinearLayout) rootView, backTitle, backiv, finishTitle,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
