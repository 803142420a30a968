/*
 * Gives typed access to activity_datinggift: the root, a back view, a PagerSlidingTabStrip and a
 * ViewPager. A binding can come from inflate, which builds the tree, or from bind on a tree built
 * elsewhere. Either way, bind resolves all three children by id, and a missing one ends the call
 * with an exception instead of a partly filled object.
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
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;

/**
 * Views of activity_datinggift: the received-gift rank tabs of a dating user.
 */
public final class ActivityDatinggiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDatinggiftBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached and added by hand only when attachToParent is true. That case
    // calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    int id;
    // If several ids are missing, the lookup order back, tabLayout, view_pager decides which one
    // the exception names, because id is overwritten before each search.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityDatinggiftBinding((LinearLayout) rootView, back, tabLayout, viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
