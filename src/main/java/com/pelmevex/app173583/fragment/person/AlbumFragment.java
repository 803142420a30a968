package com.pelmevex.app173583.fragment.person;

import android.os.Bundle;

/**
 * The photo album tab of a user's home page (under its collapsing header); who may see it
 * (user_list_who) and for how long (user_list_how_long) is weighed against the follow states. It
 * holds no photos of its own, so it shows the empty state.
 */
public class AlbumFragment extends BlendFragment {

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("user_list_who", userListWho);
        bundle.putInt("user_list_how_long", userListHowLong);
        bundle.putInt("is_follow", isFollow);
        bundle.putInt("is_be_followed", isBeFollowed);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
