// Plain screen of the larger program, standing for ordering one's emoji packs. It shows nothing;
// the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.expression;

import com.qianfanyun.base.base.BaseActivity;

public class ExpressionSortActivity extends BaseActivity {
}
