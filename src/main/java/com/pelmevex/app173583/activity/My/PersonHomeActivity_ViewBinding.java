/*
 * Connects PersonHomeActivity's fields to the views of its layout, and its onClick to a fixed set
 * of views. The constructor looks up each view by id, stores it in the target's field, and wires
 * one debounced listener per click id. unbind reverses this: it nulls every field and every
 * listener and drops the target. It can run once only, after the views exist and before they are
 * thrown away.
 */
package com.pelmevex.app173583.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binds PersonHomeActivity's views by id and sends clicks on the views of clickIds to onClick;
 * ButterKnife.bind finds this class by its name.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on this to refuse a second call.
     */
    private PersonHomeActivity target;
    /**
     * Kept only so unbind can take their listeners off again; a field holds them because the ids
     * in clickIds are local to the constructor.
     */
    private View[] clickViews;

    @UiThread
    public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
        // Searches the whole window, so the activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
        this.target = target;
        // A lookup throws if the id is missing from the layout or the view is of another type; the
        // quoted text names the field in that error.
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.btTopFollow = Utils.findRequiredViewAsType(source, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.ivSayhi = Utils.findRequiredViewAsType(source, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
        target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
        // rl_finish has no field here and is found only for its click; the other five ids are also
        // bound to fields above.
        int[] clickIds = {R.id.rl_share, R.id.rl_finish, R.id.iv_gift_company, R.id.iv_active_company, R.id.iv_sayhi_company, R.id.bt_care_top};
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            // Views are looked up again by id rather than taken from the fields, so the one loop
            // covers rl_finish as well.
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            // Debouncing drops a click that arrives before the previous one has finished, so a
            // double tap calls onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The same onClick gets every one of the six views; it must tell them apart by
                    // the view's id.
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonHomeActivity target = this.target;
        // A second unbind fails fast instead of nulling fields of an activity that may have been
        // bound anew.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if something below throws, the binding counts as used.
        this.target = null;
        // Nulls each field so the activity no longer holds views of the old layout.
        target.scrollableLayout = null;
        target.rl_share = null;
        target.cl_root = null;
        target.ll_blacklist = null;
        target.divider_bottom = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.btTopFollow = null;
        target.flShopContainer = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.ivTopAvatar = null;
        target.rv_header = null;
        target.topSpace = null;
        target.rl_title = null;
        target.activeView = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.ivSayhi = null;
        target.ivGift = null;
        target.ivActive = null;
        // Takes the listeners off because each anonymous listener keeps a reference to target.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Only runs after the loop, so clickViews is still set when the listeners are removed
        // above.
        clickViews = null;
    }
}
