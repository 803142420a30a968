/*
 * Resolves the views of the activity_my_draft layout into a holder: a back icon, a finish area, a
 * PagerSlidingTabStrip, a toolbar, two text views and a ViewPager. Seven children are looked up by
 * id, and llContent is the LinearLayout root itself, so it and rootView are the same object. The
 * inflate overloads only create the view tree and pass it on to bind. bind either returns a fully
 * populated instance or throws, so callers never receive a partly bound one.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;

public final class ActivityMyDraftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPage;

  public ActivityMyDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlFinish,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolBar, @NonNull TextView tvClean,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvClean = tvClean;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so the manual addView
    // below is the only attach and the root is never added twice.
    View root = inflater.inflate(R.layout.activity_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is checked before the root is cast, so a missing back icon is reported even if the
      // root is not a LinearLayout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, R.id.tv_clean);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // If every earlier view resolves but view_page does not, id is R.id.view_page when the break
      // fires, and the exception names it.
      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, R.id.view_page);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityMyDraftBinding((LinearLayout) rootView, ivBack, llContent, rlFinish,
          tabLayout, toolBar, tvClean, tvTitle, viewPage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the layout entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
