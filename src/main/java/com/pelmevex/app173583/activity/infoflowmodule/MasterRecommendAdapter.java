package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;

/**
 * Users of the recommended-masters module (211), shown as the make-friend module's: avatar and
 * name; a user opens its link.
 */
public class MasterRecommendAdapter extends MakeFriendAdapter {

    public MasterRecommendAdapter(Context context) {
        super(context);
    }
}
