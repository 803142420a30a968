/*
 * Attaches an article item holder's view fields to the views in its item layout, and detaches them
 * later. The constructor finds five required views by id in the source view, casts each one to its
 * field's type and stores it on the target holder. unbind nulls those same fields and the target,
 * so it works only once for each binding.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class PersonArticleItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  public PersonArticleItemAdapter.ItemHolder target;

  @UiThread
  public PersonArticleItemAdapter$ItemHolder_ViewBinding(PersonArticleItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field if the id is missing or the
    // view has a different type, so a layout mismatch fails as soon as the holder is built.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_article, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_item_article, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_item_article, "field 'numTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_item_article, "field 'dateTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_article, "field 'iv'", RImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleItemAdapter.ItemHolder target = this.target;
    // The first call nulls target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.dateTv = null;
    target.iv = null;
  }
}
