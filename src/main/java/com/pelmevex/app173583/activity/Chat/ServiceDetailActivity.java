// Plain screen of the larger program, standing for a service account's page, given service_id
// (int). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class ServiceDetailActivity extends BaseActivity {
}
