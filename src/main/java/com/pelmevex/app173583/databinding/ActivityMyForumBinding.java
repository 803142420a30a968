/*
 * Binds the activity_my_forum layout: a finish area, a material TabLayout, a title text view and a
 * ViewPager inside a LinearLayout root. inflate creates the tree and passes it to bind, which
 * resolves four children by id and reuses the root as contentLayout. A missing child aborts
 * binding with a NullPointerException that names the first absent id.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app173583.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyForumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager viewPager;

  public ActivityMyForumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout finishLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView titleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.finishLayout = finishLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with attachToParent true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyForumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast, not a looked-up child, so any change to the root type in
      // the layout must be matched here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The field is named titleView but is bound from the tv_title id; the name in the layout is
      // what this lookup must match.
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup, so reaching the constructor means all four children were found and id is no
      // longer used.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyForumBinding((LinearLayout) rootView, contentLayout, finishLayout,
          tabLayout, titleView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
