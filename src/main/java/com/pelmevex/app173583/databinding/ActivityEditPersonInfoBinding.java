/*
 * Holds a direct reference to every view in the activity_edit_person_info layout, so callers can
 * reach them without looking each one up again. A caller either uses inflate, which builds the
 * view tree from the layout resource and passes it to bind, or calls bind on a tree that is
 * already inflated. bind looks up each required child by id in a fixed order. The first view it
 * cannot find aborts the binding with a NullPointerException naming that id. Only when every view
 * is found does it call the constructor, which stores each reference in a final field. The root
 * must be a RelativeLayout, because it is cast to that type for both rootView and rootLayoutAlias.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is public
 * and final and is set once by the constructor, so an instance stays tied to the one view tree it
 * was built from. A tree inflated again from the layout needs a new binding object.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. Every other view that bind finds is a
   * descendant of it, so adding this one view to a parent brings all the bound views along.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found through the id that shares the layout's name. It is a descendant of rootView, not the
   * root itself, because the lookups in bind search below the root.
   */
  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final FrameLayout syncAvatarFrame;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView decStatusIcon;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final ImageView forward10Icon;

  @NonNull
  public final ImageView forward11Icon;

  @NonNull
  public final ImageView forward2Icon;

  @NonNull
  public final ImageView forward3Icon;

  @NonNull
  public final ImageView forward4Icon;

  @NonNull
  public final ImageView forward5Icon;

  @NonNull
  public final ImageView forward6Icon;

  @NonNull
  public final ImageView forward7Icon;

  @NonNull
  public final ImageView forward8Icon;

  @NonNull
  public final ImageView forward9Icon;

  @NonNull
  public final ImageView forwardGenderIcon;

  @NonNull
  public final ImageView forwardHopeIcon;

  @NonNull
  public final ImageView friendsAgeIcon;

  @NonNull
  public final ImageView friendsHeightIcon;

  @NonNull
  public final ImageView incomeFriendsIcon;

  @NonNull
  public final ImageView settlementsIcon;

  @NonNull
  public final ImageView syncSelectIcon;

  @NonNull
  public final ImageView syncUnselectIcon;

  @NonNull
  public final ImageView videoStatusIcon;

  /**
   * One of two RecyclerViews in this binding, the other being contentList. The binding only hands
   * out the widget, so the caller must set a layout manager and an adapter before it can show
   * items.
   */
  @NonNull
  public final RecyclerView labTags;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout setHeaderLayout;

  @NonNull
  public final RelativeLayout addrLayout;

  @NonNull
  public final RelativeLayout bakFriendsLayout;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final RelativeLayout carLayout;

  @NonNull
  public final RelativeLayout declarationLayout;

  @NonNull
  public final RelativeLayout educationLayout;

  @NonNull
  public final RelativeLayout feelingLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout friendsAgeLayout;

  @NonNull
  public final RelativeLayout friendsHeightLayout;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RelativeLayout hopeLayout;

  @NonNull
  public final RelativeLayout incomeLayout;

  @NonNull
  public final RelativeLayout incomeFriendsLayout;

  @NonNull
  public final RelativeLayout nickLayout;

  @NonNull
  public final FrameLayout photoTipsLayout;

  @NonNull
  public final RelativeLayout professionLayout;

  /**
   * When built by bind, this is the same object as rootView, not a separate view. A change made
   * through either field, such as visibility, padding or a listener, applies to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayoutAlias;

  @NonNull
  public final RelativeLayout settlementsLayout;

  @NonNull
  public final RelativeLayout statureLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView addrText;

  @NonNull
  public final TextView addrTagText;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView bakFriendsText;

  /**
   * The only field typed as EditText; every other text field is declared as TextView. Only through
   * this field does getText return an Editable without a cast.
   */
  @NonNull
  public final EditText bakInfoEdit;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayTagText;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView carTagText;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView commit1Text;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final TextView declarationText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView educationTagText;

  @NonNull
  public final TextView friendAgeText;

  @NonNull
  public final TextView feelingText;

  @NonNull
  public final TextView feelingTagText;

  @NonNull
  public final TextView friendHeightText;

  @NonNull
  public final TextView friendIncomeText;

  @NonNull
  public final TextView friendsAgeValueText;

  @NonNull
  public final TextView friendsHeightText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView genderTagText;

  @NonNull
  public final TextView hopeText;

  @NonNull
  public final TextView hopeTagText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView incomeFriendsText;

  @NonNull
  public final TextView incomeTagText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numBakFriendsText;

  @NonNull
  public final TextView previewAlbumText;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView professionTagText;

  @NonNull
  public final TextView settlementsText;

  @NonNull
  public final TextView settlementsTagText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView statureText;

  @NonNull
  public final TextView statureTagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueProfilePercentText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightTagText;

  /**
   * Declared as a plain View, so only generic View operations are available through it without a
   * cast. bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View percentView;

  public ActivityEditPersonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityContainer, @NonNull FrameLayout syncAvatarFrame,
      @NonNull ImageView imgHead, @NonNull ImageView decStatusIcon, @NonNull ImageView forwardIcon,
      @NonNull ImageView forward10Icon, @NonNull ImageView forward11Icon,
      @NonNull ImageView forward2Icon, @NonNull ImageView forward3Icon,
      @NonNull ImageView forward4Icon, @NonNull ImageView forward5Icon,
      @NonNull ImageView forward6Icon, @NonNull ImageView forward7Icon,
      @NonNull ImageView forward8Icon, @NonNull ImageView forward9Icon,
      @NonNull ImageView forwardGenderIcon, @NonNull ImageView forwardHopeIcon,
      @NonNull ImageView friendsAgeIcon, @NonNull ImageView friendsHeightIcon,
      @NonNull ImageView incomeFriendsIcon, @NonNull ImageView settlementsIcon,
      @NonNull ImageView syncSelectIcon, @NonNull ImageView syncUnselectIcon,
      @NonNull ImageView videoStatusIcon, @NonNull RecyclerView labTags,
      @NonNull RelativeLayout audioLayout, @NonNull LinearLayout saveLayout,
      @NonNull LinearLayout setHeaderLayout, @NonNull RelativeLayout addrLayout,
      @NonNull RelativeLayout bakFriendsLayout, @NonNull RelativeLayout birthdayLayout,
      @NonNull RelativeLayout carLayout, @NonNull RelativeLayout declarationLayout,
      @NonNull RelativeLayout educationLayout, @NonNull RelativeLayout feelingLayout,
      @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout friendsAgeLayout,
      @NonNull RelativeLayout friendsHeightLayout, @NonNull RelativeLayout genderLayout,
      @NonNull LinearLayout headLayout, @NonNull RelativeLayout hopeLayout,
      @NonNull RelativeLayout incomeLayout, @NonNull RelativeLayout incomeFriendsLayout,
      @NonNull RelativeLayout nickLayout, @NonNull FrameLayout photoTipsLayout,
      @NonNull RelativeLayout professionLayout, @NonNull RelativeLayout rootLayoutAlias,
      @NonNull RelativeLayout settlementsLayout, @NonNull RelativeLayout statureLayout,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout weightLayout,
      @NonNull RecyclerView contentList,
      @NonNull ScrollView scrollContainer, @NonNull TextView addrText,
      @NonNull TextView addrTagText, @NonNull TextView audioText, @NonNull TextView bakFriendsText,
      @NonNull EditText bakInfoEdit, @NonNull TextView birthdayText,
      @NonNull TextView birthdayTagText, @NonNull TextView carText, @NonNull TextView carTagText,
      @NonNull TextView checkText, @NonNull TextView commitText, @NonNull TextView commit1Text,
      @NonNull TextView constellationText, @NonNull TextView declarationText,
      @NonNull TextView descriptionText, @NonNull TextView educationText,
      @NonNull TextView educationTagText, @NonNull TextView friendAgeText,
      @NonNull TextView feelingText, @NonNull TextView feelingTagText,
      @NonNull TextView friendHeightText, @NonNull TextView friendIncomeText,
      @NonNull TextView friendsAgeValueText, @NonNull TextView friendsHeightText,
      @NonNull TextView genderText, @NonNull TextView genderTagText, @NonNull TextView hopeText,
      @NonNull TextView hopeTagText, @NonNull TextView incomeText,
      @NonNull TextView incomeFriendsText, @NonNull TextView incomeTagText,
      @NonNull TextView introText, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull TextView numBakFriendsText, @NonNull TextView previewAlbumText,
      @NonNull TextView professionText, @NonNull TextView professionTagText,
      @NonNull TextView settlementsText, @NonNull TextView settlementsTagText,
      @NonNull TextView signatureText, @NonNull TextView statureText,
      @NonNull TextView statureTagText, @NonNull TextView titleText,
      @NonNull TextView valueProfilePercentText, @NonNull TextView weightText,
      @NonNull TextView weightTagText, @NonNull View percentView) {
    // Each assignment copies the reference, so every field aliases a view in the live tree rather
    // than holding a snapshot of its state.
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.syncAvatarFrame = syncAvatarFrame;
    this.imgHead = imgHead;
    this.decStatusIcon = decStatusIcon;
    this.forwardIcon = forwardIcon;
    this.forward10Icon = forward10Icon;
    this.forward11Icon = forward11Icon;
    this.forward2Icon = forward2Icon;
    this.forward3Icon = forward3Icon;
    this.forward4Icon = forward4Icon;
    this.forward5Icon = forward5Icon;
    this.forward6Icon = forward6Icon;
    this.forward7Icon = forward7Icon;
    this.forward8Icon = forward8Icon;
    this.forward9Icon = forward9Icon;
    this.forwardGenderIcon = forwardGenderIcon;
    this.forwardHopeIcon = forwardHopeIcon;
    this.friendsAgeIcon = friendsAgeIcon;
    this.friendsHeightIcon = friendsHeightIcon;
    this.incomeFriendsIcon = incomeFriendsIcon;
    this.settlementsIcon = settlementsIcon;
    this.syncSelectIcon = syncSelectIcon;
    this.syncUnselectIcon = syncUnselectIcon;
    this.videoStatusIcon = videoStatusIcon;
    this.labTags = labTags;
    this.audioLayout = audioLayout;
    this.saveLayout = saveLayout;
    this.setHeaderLayout = setHeaderLayout;
    this.addrLayout = addrLayout;
    this.bakFriendsLayout = bakFriendsLayout;
    this.birthdayLayout = birthdayLayout;
    this.carLayout = carLayout;
    this.declarationLayout = declarationLayout;
    this.educationLayout = educationLayout;
    this.feelingLayout = feelingLayout;
    this.finishLayout = finishLayout;
    this.friendsAgeLayout = friendsAgeLayout;
    this.friendsHeightLayout = friendsHeightLayout;
    this.genderLayout = genderLayout;
    this.headLayout = headLayout;
    this.hopeLayout = hopeLayout;
    this.incomeLayout = incomeLayout;
    this.incomeFriendsLayout = incomeFriendsLayout;
    this.nickLayout = nickLayout;
    this.photoTipsLayout = photoTipsLayout;
    this.professionLayout = professionLayout;
    // When the caller is bind, this receives the same object that was already assigned to rootView
    // a few lines earlier.
    this.rootLayoutAlias = rootLayoutAlias;
    this.settlementsLayout = settlementsLayout;
    this.statureLayout = statureLayout;
    this.topLayout = topLayout;
    this.weightLayout = weightLayout;
    this.contentList = contentList;
    this.scrollContainer = scrollContainer;
    this.addrText = addrText;
    this.addrTagText = addrTagText;
    this.audioText = audioText;
    this.bakFriendsText = bakFriendsText;
    this.bakInfoEdit = bakInfoEdit;
    this.birthdayText = birthdayText;
    this.birthdayTagText = birthdayTagText;
    this.carText = carText;
    this.carTagText = carTagText;
    this.checkText = checkText;
    this.commitText = commitText;
    this.commit1Text = commit1Text;
    this.constellationText = constellationText;
    this.declarationText = declarationText;
    this.descriptionText = descriptionText;
    this.educationText = educationText;
    this.educationTagText = educationTagText;
    this.friendAgeText = friendAgeText;
    this.feelingText = feelingText;
    this.feelingTagText = feelingTagText;
    this.friendHeightText = friendHeightText;
    this.friendIncomeText = friendIncomeText;
    this.friendsAgeValueText = friendsAgeValueText;
    this.friendsHeightText = friendsHeightText;
    this.genderText = genderText;
    this.genderTagText = genderTagText;
    this.hopeText = hopeText;
    this.hopeTagText = hopeTagText;
    this.incomeText = incomeText;
    this.incomeFriendsText = incomeFriendsText;
    this.incomeTagText = incomeTagText;
    this.introText = introText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.numBakFriendsText = numBakFriendsText;
    this.previewAlbumText = previewAlbumText;
    this.professionText = professionText;
    this.professionTagText = professionTagText;
    this.settlementsText = settlementsText;
    this.settlementsTagText = settlementsTagText;
    this.signatureText = signatureText;
    this.statureText = statureText;
    this.statureTagText = statureTagText;
    this.titleText = titleText;
    this.valueProfilePercentText = valueProfilePercentText;
    this.weightText = weightText;
    this.weightTagText = weightTagText;
    this.percentView = percentView;
  }

  /**
   * Overrides the ViewBinding method, whose declared return type is View, with a narrower
   * RelativeLayout return. Callers get the layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored final field rather than looking anything up. The result is the same
    // object for the whole life of the binding, even if the tree is changed later.
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. Because no parent is given, LayoutInflater does not
   * turn the root's layout attributes from the XML into LayoutParams; whoever later adds the view
   * supplies them.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the branch that calls addView on the
    // parent is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds. A non-null parent is used only to build the root's layout parameters,
   * and the view is attached as a separate step afterwards. attachToParent true requires a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when the caller asked to attach. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind needs the layout's own root
    // to cast to RelativeLayout and to search under.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    // Attaching happens before bind runs. If a required view is missing, the exception is thrown
    // with the root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one produced by inflate.
   * The root must be a RelativeLayout, otherwise the casts below throw ClassCastException instead
   * of the missing-id error.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed. That id is what the error message reports.
    int id;
    // The labeled block acts as a forward jump. A failed lookup breaks out, skips the return at
    // its end and lands on the throw below. Lookups stop at the first missing view, so only one id
    // is reported even when several are absent. Example: if iv_forward10 is absent but every
    // earlier view exists, the first five lookups succeed, the sixth breaks, and the message names
    // iv_forward10 whatever else is missing later.
    missingId: {
      // findChildViewById is generic, so the view it finds is cast to the declared local type at
      // this assignment. A view of an unrelated class under this id throws ClassCastException here
      // rather than yielding null.
      id = R.id.activity_edit_person_info;
      // Null means no descendant carries the id, and that is the only condition that triggers a
      // break. Visibility is not checked, so a view marked gone in the XML still binds.
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.fl_sync_avatar;
      FrameLayout syncAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (syncAvatarFrame == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_dec_status;
      ImageView decStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (decStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the id names, which is why iv_forward10 and
      // iv_forward11 come before iv_forward2. The order does not change the result when all views
      // exist; it only decides which id is reported first when several are missing.
      id = R.id.iv_forward10;
      ImageView forward10Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward10Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward11;
      ImageView forward11Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward11Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView forward2Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward2Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView forward3Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward3Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward4;
      ImageView forward4Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward4Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward5;
      ImageView forward5Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward5Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward6;
      ImageView forward6Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward6Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward7;
      ImageView forward7Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward7Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward8;
      ImageView forward8Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward8Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward9;
      ImageView forward9Icon = ViewBindings.findChildViewById(rootView, id);
      if (forward9Icon == null) {
        break missingId;
      }

      id = R.id.iv_forward_gender;
      ImageView forwardGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardGenderIcon == null) {
        break missingId;
      }

      id = R.id.iv_forward_hope;
      ImageView forwardHopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardHopeIcon == null) {
        break missingId;
      }

      id = R.id.iv_friends_age;
      ImageView friendsAgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsAgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_friends_height;
      ImageView friendsHeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeightIcon == null) {
        break missingId;
      }

      id = R.id.iv_income_friends;
      ImageView incomeFriendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (incomeFriendsIcon == null) {
        break missingId;
      }

      id = R.id.iv_settlements;
      ImageView settlementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settlementsIcon == null) {
        break missingId;
      }

      id = R.id.iv_sync_select;
      ImageView syncSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncSelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_sync_unselect;
      ImageView syncUnselectIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncUnselectIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView videoStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusIcon == null) {
        break missingId;
      }

      id = R.id.lab_tags;
      RecyclerView labTags = ViewBindings.findChildViewById(rootView, id);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.ll_set_header;
      LinearLayout setHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (setHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rl_addr;
      RelativeLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrLayout == null) {
        break missingId;
      }

      id = R.id.rl_bak_friends;
      RelativeLayout bakFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bakFriendsLayout == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout declarationLayout = ViewBindings.findChildViewById(rootView, id);
      if (declarationLayout == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout feelingLayout = ViewBindings.findChildViewById(rootView, id);
      if (feelingLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_friends_age;
      RelativeLayout friendsAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsAgeLayout == null) {
        break missingId;
      }

      id = R.id.rl_friends_height;
      RelativeLayout friendsHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeightLayout == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      // The id prefix does not fix the class. rl_head is cast to LinearLayout and ll_audio to
      // RelativeLayout, so each declared local type must match the class in the XML or the
      // assignment throws ClassCastException.
      id = R.id.rl_head;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rl_hope;
      RelativeLayout hopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hopeLayout == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.rl_income_friends;
      RelativeLayout incomeFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeFriendsLayout == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.rl_photo_tips;
      FrameLayout photoTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoTipsLayout == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout professionLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionLayout == null) {
        break missingId;
      }

      // The root view itself also serves as one of the bound layouts.
      RelativeLayout rootLayoutAlias = (RelativeLayout) rootView;

      // The root cast just above needs no lookup and has no null check to break on. A root that is
      // not a RelativeLayout throws ClassCastException there, after all the earlier lookups have
      // succeeded, rather than reporting a missing id.
      id = R.id.rl_settlements;
      RelativeLayout settlementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settlementsLayout == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout statureLayout = ViewBindings.findChildViewById(rootView, id);
      if (statureLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.sv_con;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView addrText = ViewBindings.findChildViewById(rootView, id);
      if (addrText == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView addrTagText = ViewBindings.findChildViewById(rootView, id);
      if (addrTagText == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.tv_bak_friends;
      TextView bakFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (bakFriendsText == null) {
        break missingId;
      }

      // Despite its tv_ prefix, this id must resolve to an EditText or a subclass of it, because
      // the declared local type enforces that at the assignment.
      id = R.id.tv_bakinfo;
      EditText bakInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (bakInfoEdit == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView birthdayTagText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTagText == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView carTagText = ViewBindings.findChildViewById(rootView, id);
      if (carTagText == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView commit1Text = ViewBindings.findChildViewById(rootView, id);
      if (commit1Text == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView constellationText = ViewBindings.findChildViewById(rootView, id);
      if (constellationText == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView declarationText = ViewBindings.findChildViewById(rootView, id);
      if (declarationText == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView educationTagText = ViewBindings.findChildViewById(rootView, id);
      if (educationTagText == null) {
        break missingId;
      }

      id = R.id.tv_fage;
      TextView friendAgeText = ViewBindings.findChildViewById(rootView, id);
      if (friendAgeText == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView feelingText = ViewBindings.findChildViewById(rootView, id);
      if (feelingText == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView feelingTagText = ViewBindings.findChildViewById(rootView, id);
      if (feelingTagText == null) {
        break missingId;
      }

      id = R.id.tv_fheight;
      TextView friendHeightText = ViewBindings.findChildViewById(rootView, id);
      if (friendHeightText == null) {
        break missingId;
      }

      id = R.id.tv_fincome;
      TextView friendIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (friendIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_friends_age;
      TextView friendsAgeValueText = ViewBindings.findChildViewById(rootView, id);
      if (friendsAgeValueText == null) {
        break missingId;
      }

      id = R.id.tv_friends_height;
      TextView friendsHeightText = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeightText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView genderTagText = ViewBindings.findChildViewById(rootView, id);
      if (genderTagText == null) {
        break missingId;
      }

      id = R.id.tv_hope;
      TextView hopeText = ViewBindings.findChildViewById(rootView, id);
      if (hopeText == null) {
        break missingId;
      }

      id = R.id.tv_hope_tag;
      TextView hopeTagText = ViewBindings.findChildViewById(rootView, id);
      if (hopeTagText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_income_friends;
      TextView incomeFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (incomeFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView incomeTagText = ViewBindings.findChildViewById(rootView, id);
      if (incomeTagText == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num_bak_friends;
      TextView numBakFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (numBakFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_preview_ablum;
      TextView previewAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (previewAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView professionText = ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView professionTagText = ViewBindings.findChildViewById(rootView, id);
      if (professionTagText == null) {
        break missingId;
      }

      id = R.id.tv_settlements;
      TextView settlementsText = ViewBindings.findChildViewById(rootView, id);
      if (settlementsText == null) {
        break missingId;
      }

      id = R.id.tv_settlements_tag;
      TextView settlementsTagText = ViewBindings.findChildViewById(rootView, id);
      if (settlementsTagText == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView statureText = ViewBindings.findChildViewById(rootView, id);
      if (statureText == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView statureTagText = ViewBindings.findChildViewById(rootView, id);
      if (statureTagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value_profile_percent;
      TextView valueProfilePercentText = ViewBindings.findChildViewById(rootView, id);
      if (valueProfilePercentText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView weightTagText = ViewBindings.findChildViewById(rootView, id);
      if (weightTagText == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class under this id passes the cast; only a missing
      // view fails this check.
      id = R.id.view_percent;
      View percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The arguments must stay in the
      // constructor's parameter order. rootView is cast again here and is the same object as
      // rootLayoutAlias, so both fields point at one layout.
      return new ActivityEditPersonInfoBinding((RelativeLayout) rootView, activityContainer,
          syncAvatarFrame, imgHead, decStatusIcon, forwardIcon, forward10Icon, forward11Icon,
          forward2Icon, forward3Icon, forward4Icon, forward5Icon, forward6Icon, forward7Icon,
          forward8Icon, forward9Icon, forwardGenderIcon, forwardHopeIcon, friendsAgeIcon,
          friendsHeightIcon, incomeFriendsIcon, settlementsIcon, syncSelectIcon, syncUnselectIcon,
          videoStatusIcon, labTags, audioLayout, saveLayout, setHeaderLayout, addrLayout, bakFriendsLayout, birthdayLayout, carLayout, declarationLayout, educationLayout, feelingLayout, finishLayout, friendsAgeLayout, friendsHeightLayout, genderLayout, headLayout, hopeLayout, incomeLayout, incomeFriendsLayout, nickLayout, photoTipsLayout, professionLayout, rootLayoutAlias, settlementsLayout, statureLayout, topLayout, weightLayout, contentList, scrollContainer, addrText, addrTagText, audioText, bakFriendsText, bakInfoEdit, birthdayText, birthdayTagText, carText, carTagText, checkText, commitText, commit1Text, constellationText, declarationText, descriptionText, educationText, educationTagText, friendAgeText, feelingText, feelingTagText, friendHeightText, friendIncomeText, friendsAgeValueText, friendsHeightText, genderText, genderTagText, hopeText, hopeTagText, incomeText, incomeFriendsText, incomeTagText, introText, labelText, nameText, numBakFriendsText, previewAlbumText, professionText, professionTagText, settlementsText, settlementsTagText, signatureText, statureText, statureTagText, titleText, valueProfilePercentText, weightText, weightTagText, percentView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows which view is missing rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or either inflate
    // method, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
