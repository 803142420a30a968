package com.pelmevex.app173583.fragment.video;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
}
