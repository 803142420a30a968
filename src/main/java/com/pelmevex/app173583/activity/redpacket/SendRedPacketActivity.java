/*
 * Hosts the send-red-packet flow. init registers on the app event bus, shows loading, reads a
 * SendPacketEntity from the "red_packet_entity" extra, titles the toolbar by target type and
 * requests base settings. When they arrive, the same entity goes to a person fragment for
 * one-to-one chat or to a group fragment for every other target. A failed fetch shows a retry that
 * fetches again. A PayResultEvent with result code 9000 posts SendRedPacketSuccessEvent for the
 * entity's target and closes the screen.
 */
package com.pelmevex.app173583.activity.redpacket;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app173583.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import event.SendRedPacketSuccessEvent;

import config.UserConfig;

import callback.BaseSettingCallback;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingCallback {

    public static final String TAG = "SendRedPacketActivity";

    public Toolbar toolbar;

    public SendPacketEntity packetEntity;//配置实体类

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // The toolbar must be found before initView, which passes it to setBaseBackToolbar.
        findToolbar();
        initView();
    }

    public final void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Without an entity nothing can be shown, so the screen closes at once.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets get one title; every other target gets the share title.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        UserConfig.getInstance().fetchBaseSetting(this);
        findViewById(R.id.fl_container).setOnClickListener(v -> hideSoftKeyboard());
    }

    public final void findToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }


    @Override
    public void setAppTheme() {

    }


    /**
     * Hides the keyboard before closing so it does not stay on screen.
     */
    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {//单聊
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {//群聊和动态分享
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                // The retry passes this activity again as the callback, so a later success lands
                // here and loads the fragment.
                mLoadingView.setOnFailedClickListener(v -> UserConfig.getInstance().fetchBaseSetting(this));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the activity stops receiving events once it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only result code 9000 is acted on; other codes leave the screen open.
     */
    public void onEvent(PayResultEvent resultEvent) {
        if (resultEvent != null) {
            if (resultEvent.getResultCode() == 9000) {
                if (packetEntity != null) {
                    MyApplication.getBus().post(new SendRedPacketSuccessEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();

            }
        }
    }
}
