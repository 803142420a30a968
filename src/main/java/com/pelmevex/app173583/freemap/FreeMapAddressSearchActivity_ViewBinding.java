/*
 * Binds the activity's search bar and result list by view id from a given root, or from the
 * window's decor view by default. unbind clears those fields and the stored target, so a second
 * unbind throws.
 */
package com.pelmevex.app173583.freemap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.SearchForumBar;

/**
 * Provides unbinding from instances of {@linkplain FreeMapAddressSearchActivity}
 */
public class FreeMapAddressSearchActivity_ViewBinding implements Unbinder {
  public FreeMapAddressSearchActivity target;

  @UiThread
  public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target) {
    // Uses the decor view as the root, so both ids must be found inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType is given the field description to use when the id is missing or the
    // view has the wrong type.
    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMapAddressSearchActivity target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchForumBar = null;
    target.recyclerView = null;
  }
}
