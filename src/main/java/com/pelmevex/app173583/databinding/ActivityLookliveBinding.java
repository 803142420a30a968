/*
 * Binds activity_looklive, whose root is a FrameLayout. It holds two RecyclerViews, one for the
 * room's chat and one for gift senders. bind finds both children by id and constructs only when
 * both are found; otherwise it throws with the missing id's name. The inflate overloads always
 * finish through bind.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Views of activity_looklive: the chat of the live room being watched and the row of gift senders.
 */
public final class ActivityLookliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChatLooklive;

  @NonNull
  public final RecyclerView rvGiftUser;

  public ActivityLookliveBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvChatLooklive, @NonNull RecyclerView rvGiftUser) {
    this.rootView = rootView;
    this.rvChatLooklive = rvChatLooklive;
    this.rvGiftUser = rvGiftUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are discarded and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached, then added to parent only when attachToParent is true. That case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    int id;
    // rv_chat_looklive is checked before rv_gift_user. If both are absent, the exception names
    // rv_chat_looklive.
    missingId: {
      id = R.id.rv_chat_looklive;
      RecyclerView rvChatLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rvChatLooklive == null) {
        break missingId;
      }

      id = R.id.rv_gift_user;
      RecyclerView rvGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftUser == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings here, the cast requires a FrameLayout root, and any other
      // root type throws ClassCastException.
      return new ActivityLookliveBinding((FrameLayout) rootView, rvChatLooklive, rvGiftUser);
    }
    // The saved id becomes a resource name so the message identifies which of the two lists is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
