/*
 * Looks up each view of the anonymous person page in the given root and stores it in the
 * activity's fields, then wires the finish and share views to the activity's onClick. unbind
 * undoes both steps, nulling every field and removing the listeners; it may run only once, and a
 * second call throws. Binding assumes each view exists with the stated class, since a missing or
 * mistyped view stops it with an exception that names the field.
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
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

/**
 * Binds AnonymousPersonHomeActivity's views by id and sends clicks on the views of clickIds to onClick;
 * ButterKnife.bind finds this class by its name.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check there relies on it.
     */
    private AnonymousPersonHomeActivity target;
    /**
     * Kept so unbind can remove the two click listeners; rl_finish has no field of its own and is
     * reached only through this array.
     */
    private View[] clickViews;

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
        // With no root given, views are looked up in the whole window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
        this.target = target;
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        // Some fields are bound to ids with other names: ll_sayhi to view_active_company here, and
        // below, mPagerSlidingTabStrip to tabs and topSpace to space_company.
        target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        // rl_share is both a field above and a click view here; both ids lead to the same
        // onClick(View).
        int[] clickIds = {R.id.rl_finish, R.id.rl_share};
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            // The debouncing listener drops a click that follows another too closely, so a double
            // tap calls onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the fields below can still be nulled
        // through it.
        AnonymousPersonHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cl_root = null;
        target.rl_share = null;
        target.rl_title = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.divider_bottom = null;
        target.ll_sayhi = null;
        target.ll_blacklist = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.mPagerSlidingTabStrip = null;
        target.rv_header = null;
        target.mViewPager = null;
        target.topSpace = null;
        target.scrollableLayout = null;
        target.flShopContainer = null;
        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
