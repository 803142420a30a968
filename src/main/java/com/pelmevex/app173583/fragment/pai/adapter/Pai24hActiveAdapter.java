/*
 * Adapts a FooterListAdapter to show each user's name per row, pass load-more states to the
 * footer, and write follow changes into the items it holds.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;

import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.entity.common.CommonUserEntity;

/** The users active in the last 24 hours, with their follow state. */
public class Pai24hActiveAdapter extends FooterListAdapter<CommonUserEntity> {

    public Pai24hActiveAdapter(Context context) {
        super(context);
    }

    @Override
    public CharSequence rowText(CommonUserEntity item) {
        return item.username;
    }

    public void setLoadMoreState(int state) {
        setFooterState(state);
    }

    /**
     * Checks every item rather than stopping at the first match, so each entry with this uid is
     * updated and redrawn; no match changes nothing.
     */
    public void updateFollowState(int uid, int followState) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).uid == uid) {
                items.get(i).is_followed = followState;
                notifyItemChanged(i);
            }
        }
    }
}
