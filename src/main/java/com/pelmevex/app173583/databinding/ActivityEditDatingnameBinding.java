/*
 * Binds activity_edit_datingname: the nickname field, a RecyclerView of nicknames, and the finish,
 * copy and save controls. bind finds the five children under the given root by id and builds the
 * binding only when all five exist. The inflate overloads create the tree and then go through the
 * same bind.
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
 * Views of activity_edit_datingname. The nickname field is an EditText, held as a TextView so its text can be set from a String.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView etNickname;

  /**
   * Kept as View because only View behaviour, such as a click listener, is exposed for this
   * control.
   */
  @NonNull
  public final View rlFinish;

  @NonNull
  public final RecyclerView rvNickname;

  /**
   * tvCopy is typed View while tvSave is a TextView, so setting text on tvCopy needs a cast.
   */
  @NonNull
  public final View tvCopy;

  @NonNull
  public final TextView tvSave;

  public ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull TextView etNickname,
      @NonNull View rlFinish, @NonNull RecyclerView rvNickname, @NonNull View tvCopy,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.rlFinish = rlFinish;
    this.rvNickname = rvNickname;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout params from the XML are therefore dropped, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below does it instead, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the target, so a break reports the first missing one in the
    // order et_nickname, rl_finish, rv_nickname, tv_copy, tv_save.
    missingId: {
      id = R.id.et_nickname;
      TextView etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      View rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_nickname;
      RecyclerView rvNickname = ViewBindings.findChildViewById(rootView, id);
      if (rvNickname == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      View tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point. The cast requires the root to be a
      // LinearLayout.
      return new ActivityEditDatingnameBinding((LinearLayout) rootView, etNickname, rlFinish,
          rvNickname, tvCopy, tvSave);
    }
    // Only a break reaches this line; the stored id is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
