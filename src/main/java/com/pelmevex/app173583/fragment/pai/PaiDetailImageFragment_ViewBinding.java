/*
 * Assigns twenty-seven of PaiDetailImageFragment's view fields from the inflated source, then
 * wires eight ids to the fragment's single onClick through debouncing listeners. The constructor
 * needs the inflated root; a missing id or a wrong view class makes ButterKnife's Utils throw.
 * unbind only checks and drops its own reference. It nulls none of the fields and removes none of
 * the listeners, and those listeners hold the fragment through the final constructor parameter.
 */
package com.pelmevex.app173583.fragment.pai;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.PostAwardTip;

/**
 * Binds PaiDetailImageFragment's views by id and sends clicks on the views of clickIds to onClick;
 * ButterKnife.bind finds this class by its name.
 */
public class PaiDetailImageFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can tell a first call from a second.
     */
    private PaiDetailImageFragment target;

    @UiThread
    public PaiDetailImageFragment_ViewBinding(final PaiDetailImageFragment target, View source) {
        this.target = target;
        // Field and id names differ in places: rv_content binds recyclerView, linBottom binds
        // lin_poi_detail_bottom, and relativeShare binds pai_share.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_content'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_old = Utils.findRequiredViewAsType(source, R.id.toolbar_old, "field 'toolbar_old'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        target.v_status_bar = Utils.findRequiredViewAsType(source, R.id.v_status_bar, "field 'v_status_bar'", View.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        target.rlShareOld = Utils.findRequiredViewAsType(source, R.id.rl_share_old, "field 'rlShareOld'", RelativeLayout.class);
        target.rlPaiDetailLike = Utils.findRequiredViewAsType(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
        target.relativeShare = Utils.findRequiredViewAsType(source, R.id.pai_share, "field 'relativeShare'", RelativeLayout.class);
        target.paiZanNum = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
        target.pai_share_num = Utils.findRequiredViewAsType(source, R.id.pai_share_num, "field 'pai_share_num'", TextView.class);
        target.tv_publish_status = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tv_publish_status'", TextView.class);
        // The ViewStub itself is bound; once inflated it leaves the hierarchy, and this field
        // still points to the stub.
        target.vb_transparent = Utils.findRequiredViewAsType(source, R.id.vb_transparent, "field 'vb_transparent'", ViewStub.class);
        target.paiComment = Utils.findRequiredViewAsType(source, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.ll_write_comment = Utils.findRequiredViewAsType(source, R.id.ll_write_comment, "field 'll_write_comment'", LinearLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.paiCommentNum = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
        target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
        // Of these eight ids, only btn_finish_old has no field above, yet findRequiredView still
        // throws if the layout lacks it.
        int[] clickIds = {R.id.btn_finish, R.id.btn_finish_old, R.id.ll_write_comment, R.id.rl_pai_detail_like, R.id.pai_share, R.id.pai_comment, R.id.rl_share, R.id.rl_share_old};
        for (int id : clickIds) {
            // ButterKnife's debouncing listener ignores clicks that arrive before the previous
            // click's posted re-enable runs, and that flag is shared by all such listeners, so
            // near-simultaneous taps on two of these views count once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Every view goes to the one onClick, which has to tell the source apart by
                    // v's id.
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
