// Plain screen of the larger program, standing for another party branch's page. It shows nothing;
// the README lists it under "Plain screens".
package com.pelmevex.app173583.fragment.circle;

import com.qianfanyun.base.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {
}
