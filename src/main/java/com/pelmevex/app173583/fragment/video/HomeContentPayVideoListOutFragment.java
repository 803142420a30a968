// Plain tab of the larger program, standing for the tab of paid videos. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.fragment.video;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
}
