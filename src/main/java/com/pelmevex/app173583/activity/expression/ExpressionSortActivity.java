package com.pelmevex.app173583.activity.expression;

import com.qianfanyun.base.base.BaseActivity;

public class ExpressionSortActivity extends BaseActivity {
}
