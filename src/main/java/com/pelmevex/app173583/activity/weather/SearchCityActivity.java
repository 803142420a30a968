// Plain screen of the larger program, standing for searching a city for the weather. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.weather;

import com.qianfanyun.base.base.BaseActivity;

public class SearchCityActivity extends BaseActivity {
}
