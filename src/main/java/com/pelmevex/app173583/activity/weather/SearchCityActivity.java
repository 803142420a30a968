package com.pelmevex.app173583.activity.weather;

import com.qianfanyun.base.base.BaseActivity;

public class SearchCityActivity extends BaseActivity {
}
