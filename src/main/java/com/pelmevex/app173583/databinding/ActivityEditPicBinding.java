/*
 * Exposes the views of activity_edit_pic as typed fields: the IMGView that holds the image, an
 * IMGColorGroup, and the bottom bar with clip, doodle and mosaic tabs, each paired with its own
 * layout. Several fields take names that differ from their ids, so the id each one is found by is
 * set in bind. The inflate overloads build the tree and pass it to bind. bind resolves all
 * thirteen children before constructing and throws on the first one missing.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app173583.activity.photo.editpic.core.IMGView;

/**
 * Views of activity_edit_pic. The tabs and buttons keep the ids the screen's click handler compares (tuya, tv_club, tv_mask, btn_undo, tv_msk_*).
 */
public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final View clipLayout;

  /**
   * Found under the id tv_club.
   */
  @NonNull
  public final View clipTab;

  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final View doodleLayout;

  /**
   * Found under the id tuya.
   */
  @NonNull
  public final View doodleTab;

  @NonNull
  public final IMGView imgView;

  /**
   * Found under tv_msk_back and typed ImageView, so the view with that id must be an ImageView.
   */
  @NonNull
  public final ImageView mosaicBackButton;

  @NonNull
  public final View mosaicLayout;

  /**
   * Found under tv_msk_style_one; its sibling mosaicStyleTwo uses tv_msk_style_two.
   */
  @NonNull
  public final View mosaicStyleOne;

  @NonNull
  public final View mosaicStyleTwo;

  /**
   * Found under the id tv_mask.
   */
  @NonNull
  public final View mosaicTab;

  /**
   * Found under btn_undo and typed ImageView.
   */
  @NonNull
  public final ImageView undoButton;

  public ActivityEditPicBinding(@NonNull LinearLayout rootView, @NonNull View bottomLayout,
      @NonNull View clipLayout, @NonNull View clipTab, @NonNull IMGColorGroup colorGroup,
      @NonNull View doodleLayout, @NonNull View doodleTab, @NonNull IMGView imgView,
      @NonNull ImageView mosaicBackButton, @NonNull View mosaicLayout, @NonNull View mosaicStyleOne,
      @NonNull View mosaicStyleTwo, @NonNull View mosaicTab, @NonNull ImageView undoButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clipLayout = clipLayout;
    this.clipTab = clipTab;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.doodleTab = doodleTab;
    this.imgView = imgView;
    this.mosaicBackButton = mosaicBackButton;
    this.mosaicLayout = mosaicLayout;
    this.mosaicStyleOne = mosaicStyleOne;
    this.mosaicStyleTwo = mosaicStyleTwo;
    this.mosaicTab = mosaicTab;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation. The root's XML layout params are not applied, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is left to the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order by name, not by id. For example, tv_club is checked
    // third and btn_undo last, so when several views are missing the exception names the earliest
    // in this sequence.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      View clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.tv_club;
      View clipTab = ViewBindings.findChildViewById(rootView, id);
      if (clipTab == null) {
        break missingId;
      }

      id = R.id.color_group;
      // findChildViewById is generic, so the cast to IMGColorGroup happens at this assignment. A
      // view of another class under color_group throws ClassCastException here instead of breaking
      // out.
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      View doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.tuya;
      View doodleTab = ViewBindings.findChildViewById(rootView, id);
      if (doodleTab == null) {
        break missingId;
      }

      id = R.id.img_view;
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView mosaicBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mosaicBackButton == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      View mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      View mosaicStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (mosaicStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      View mosaicStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (mosaicStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      View mosaicTab = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTab == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root must be a LinearLayout for the cast.
      return new ActivityEditPicBinding((LinearLayout) rootView, bottomLayout, clipLayout, clipTab,
          colorGroup, doodleLayout, doodleTab, imgView, mosaicBackButton, mosaicLayout,
          mosaicStyleOne, mosaicStyleTwo, mosaicTab, undoButton);
    }
    // The last id assigned before the break is the missing one; getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
