/*
 * Binds PaiCustomFragment_New's recyclerView field to the view with id recyclerView and sets it
 * back to null in unbind. A missing or wrongly typed view fails the lookup, and a second unbind
 * throws IllegalStateException.
 */
package com.pelmevex.app173583.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
  private PaiCustomFragment_New target;

  @UiThread
  public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiCustomFragment_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
