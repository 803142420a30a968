/*
 * Maps activity_datinghome onto typed fields: a toolbar with back button and title text, a
 * RecyclerView for the profile, and a bottom layout with hi, chat and gift buttons. The inflate
 * overloads build the tree and pass it to bind. bind can also take a tree inflated elsewhere. It
 * resolves all nine children by id before constructing, so the object is created only when the
 * full layout is present, and otherwise an exception names the missing id.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Views of activity_datinghome: a dating profile with its title bar and the hi, chat and gift buttons. status_bar_view sits in the LinearLayout root.
 */
public final class ActivityDatinghomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final View chatButton;

  @NonNull
  public final View giftButton;

  @NonNull
  public final View hiButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a View reference is kept; its type in the layout does not matter to this class.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleText;

  /**
   * Bound as a plain View rather than a toolbar class, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View toolbar;

  public ActivityDatinghomeBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull View bottomLayout, @NonNull View chatButton, @NonNull View giftButton,
      @NonNull View hiButton, @NonNull RecyclerView recyclerView, @NonNull View statusBarView,
      @NonNull TextView titleText, @NonNull View toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.chatButton = chatButton;
    this.giftButton = giftButton;
    this.hiButton = hiButton;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout_* attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when attachToParent is true. A null
    // parent with true fails at that call.
    View root = inflater.inflate(R.layout.activity_datinghome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinghomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back_button, bottom_layout, chat_button, gift_button, hi_button,
    // recycler_view, status_bar_view, title_text, toolbar. Because id is reassigned before each
    // one, a break leaves it at the first id not found.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_button;
      View chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.gift_button;
      View giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.hi_button;
      View hiButton = ViewBindings.findChildViewById(rootView, id);
      if (hiButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine references are known non-null here. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityDatinghomeBinding((LinearLayout) rootView, backButton, bottomLayout,
          chatButton, giftButton, hiButton, recyclerView, statusBarView, titleText, toolbar);
    }
    // The saved id is turned into its resource name for the message; this is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
