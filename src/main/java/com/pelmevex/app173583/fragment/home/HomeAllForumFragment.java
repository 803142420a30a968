package com.pelmevex.app173583.fragment.home;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

public class HomeAllForumFragment extends BaseHomeFragment {
}
