/*
 * Binds activity_pairsuccess: two avatar images, a content text, a chat control, and two dismiss
 * controls, close and iv_back. bind looks up the six children under the given root by id. It
 * builds the binding only when every one is found, and otherwise throws naming the first missing
 * id. The inflate overloads create the tree and pass it to the same bind.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Views of activity_pairsuccess: both avatars of a dating match and the button to chat.
 */
public final class ActivityPairsuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both close and ivBack are plain Views found under separate ids, so each needs its own
   * listener.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View ivBack;

  /**
   * ivMyPairsuccess and ivOtherPairsuccess are typed ImageView; a view of another class under
   * iv_my_pairsuccess or iv_other_pairsuccess throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivMyPairsuccess;

  @NonNull
  public final ImageView ivOtherPairsuccess;

  @NonNull
  public final View tvChat;

  @NonNull
  public final TextView tvContent;

  public ActivityPairsuccessBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull View ivBack, @NonNull ImageView ivMyPairsuccess,
      @NonNull ImageView ivOtherPairsuccess, @NonNull View tvChat, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.close = close;
    this.ivBack = ivBack;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate. The root loses its XML layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, iv_back, iv_my_pairsuccess, iv_other_pairsuccess, tv_chat,
    // tv_content. With several views absent, the exception names the earliest one in that list.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_my_pairsuccess;
      ImageView ivMyPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPairsuccess == null) {
        break missingId;
      }

      id = R.id.iv_other_pairsuccess;
      ImageView ivOtherPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPairsuccess == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      View tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The constructor runs only when all six lookups returned non-null, and it needs a
      // LinearLayout root for the cast.
      return new ActivityPairsuccessBinding((LinearLayout) rootView, close, ivBack, ivMyPairsuccess,
          ivOtherPairsuccess, tvChat, tvContent);
    }
    // Only a break reaches here; the stored id is resolved to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
