package com.pelmevex.app173583.activity.redpacket;

import com.qianfanyun.base.base.BaseActivity;

public class RedPacketDetailsActivity extends BaseActivity {
}
