/*
 * Binds the fragment_coupon layout: a LinearLayout root with ten required children, among them two
 * RecyclerViews, a SwipeRefreshLayout, an ImageView and several plain views. inflate inflates the
 * layout and passes its root to bind. bind resolves the children one by one, in the same order as
 * the constructor parameters, and returns the binding only if every one is found. The binding
 * holds references only, so refresh state, list adapters and visibility are all handled by the
 * code that uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Views of fragment_coupon: the coupon kinds, the coupon list and the bar to delete coupons.
 */
public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  /**
   * Typed as TextView, unlike the other button fields, so its text can be changed through this
   * field without a cast.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final View btnHistory;

  @NonNull
  public final View editLayout;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final View selectAllLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull TextView btnDelete, @NonNull View btnEdit, @NonNull View btnHistory,
      @NonNull View editLayout, @NonNull ImageView ivSelectAll, @NonNull RecyclerView rvCoupon,
      @NonNull RecyclerView rvMenu, @NonNull View selectAllLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnHistory = btnHistory;
    this.editLayout = editLayout;
    this.ivSelectAll = ivSelectAll;
    this.rvCoupon = rvCoupon;
    this.rvMenu = rvMenu;
    this.selectAllLayout = selectAllLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is done afterwards with addView, so the same
    // root can always be passed to bind.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so breaking out leaves id at the first missing view. Views
    // found before that one are dropped, since no binding is returned.
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      View btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_history;
      View btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      View selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findChildViewById is generic, so the result is assigned to the wanted type without an
      // explicit cast. A view of another class under this ID fails only at the assignment, with
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCouponBinding((LinearLayout) rootView, btnCancel, btnDelete, btnEdit,
          btnHistory, editLayout, ivSelectAll, rvCoupon, rvMenu, selectAllLayout,
          swipeRefreshLayout);
    }
    // getResourceName turns the int ID into a package:type/entry name, e.g.
    // com.pelmevex.app173583:id/rv_menu, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
