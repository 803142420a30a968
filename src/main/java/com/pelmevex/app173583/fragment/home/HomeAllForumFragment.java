// Plain tab of the larger program, standing for the tab of all forum boards. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.fragment.home;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

public class HomeAllForumFragment extends BaseHomeFragment {
}
