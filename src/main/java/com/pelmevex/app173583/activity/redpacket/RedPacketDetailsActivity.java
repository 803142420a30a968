// Plain screen of the larger program, standing for a red packet's details, given pid (int). It
// shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.redpacket;

import com.qianfanyun.base.base.BaseActivity;

public class RedPacketDetailsActivity extends BaseActivity {
}
