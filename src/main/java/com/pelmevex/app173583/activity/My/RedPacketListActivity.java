package com.pelmevex.app173583.activity.My;

import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.packet.RedPacketShareFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The red-packet record: the red packets the user got and sent (RedPacketShareFragment switches
 * between the two). Extra type says where it was opened from (0 a red packet, 1 the wallet).
 */
public class RedPacketListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.red_packet_record_title));
        loadRootFragment(R.id.fl_container, RedPacketShareFragment.newInstance());
    }
}
