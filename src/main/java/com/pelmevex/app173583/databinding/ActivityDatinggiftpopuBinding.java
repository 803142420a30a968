/*
 * Binds activity_datinggiftpopu: a title, the tab strip and pager for the rank pages, and a bottom
 * row of button, rank text, username and avatar image. Construction takes all nine references at
 * once. The static factories go through bind, which finds the eight children under the root by id.
 * The first child it cannot find stops the search and is reported by its resource name, so a
 * returned binding has every field filled.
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
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;

/**
 * Views of activity_datinggiftpopu: the gift-sender rank tabs, with the current user's own rank at the bottom.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View back;

  /**
   * Held as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View bottomButton;

  @NonNull
  public final TextView bottomRank;

  @NonNull
  public final TextView bottomUsername;

  /**
   * Typed as ImageView, so the view under ivavatar_bottom_datingpopu must be an ImageView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull View bottomButton, @NonNull TextView bottomRank, @NonNull TextView bottomUsername,
      @NonNull ImageView ivavatarBottomDatingpopu, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomButton = bottomButton;
    this.bottomRank = bottomRank;
    this.bottomUsername = bottomUsername;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent and no attachment. The root's layout_* attributes are ignored,
    // since there is no container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent is applied below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it holds the first absent id. The checks run
    // in the order back, bottom_button, bottom_rank, bottom_username, ivavatar_bottom_datingpopu,
    // tabLayout, title, view_pager.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_rank;
      TextView bottomRank = ViewBindings.findChildViewById(rootView, id);
      if (bottomRank == null) {
        break missingId;
      }

      id = R.id.bottom_username;
      TextView bottomUsername = ViewBindings.findChildViewById(rootView, id);
      if (bottomUsername == null) {
        break missingId;
      }

      id = R.id.ivavatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor is reached only after all eight lookups returned non-null. The root must
      // be a LinearLayout for the cast to hold.
      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, back, bottomButton,
          bottomRank, bottomUsername, ivavatarBottomDatingpopu, tabLayout, title, viewPager);
    }
    // Converts the stored int id into its resource name, so the exception text points at the XML
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
