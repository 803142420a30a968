/*
 * Runs the help screen: it keeps a network-debug switch in app preferences, opens a debug info
 * screen after five quick taps on the settings text, and on the upload-error row writes a report
 * of chat conversation state to the debug log and then starts a log upload. Views are bound in
 * init, and the switch is set from the stored flag before its listener is attached. The tap
 * counter lives in clickTimes, which keeps the latest tap times across calls to onViewClicked.
 */
package com.pelmevex.app173583.activity.Setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DebugInfoActivity;
import com.pelmevex.app173583.util.log.DebugLogger;
import com.pelmevex.app173583.wedgit.ToggleButton;
import com.qianfan.qfim.core.GroupManager;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ChatUtils;

import java.util.Arrays;
import java.util.List;

import account.UserManager;

import prefs.AppPreferences;

import logupload.LogUploader;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_upload_error)
    RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    ToggleButton tbNetwork;

    //最小连续点击的次数5次
    public int clickThreshold = 5;
    //最小连续点击的间隔为2000毫秒
    public long clickIntervalMillis = 2 * 1000;
    //记录五次点击的时间的数组
    public long clickTimes[] = new long[clickThreshold];

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        // Binding must follow setContentView so the views exist, and must come before tbNetwork is
        // used below, or the fields are still null.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);

        // The switch starts from the stored "open_network_debug" flag and is off when the flag was
        // never written.
        if (AppPreferences.getInstance().getBoolean("open_network_debug",false)){
            tbNetwork.setToggleOn();
        }else {
            tbNetwork.setToggleOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean on) {
                // Each change is written straight to preferences, so the choice is kept the next
                // time this screen opens.
                if (on){
                    AppPreferences.getInstance().putBoolean("open_network_debug",true);
                }else {
                    AppPreferences.getInstance().putBoolean("open_network_debug",false);
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * One handler serves the three bound views and chooses the action by view id.
     */
    @OnClick({R.id.rl_finish, R.id.rl_upload_error, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_setting:
                //每次点击时，数组向前移动一位
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                //为数组最后一位赋值
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // clickTimes holds the latest five tap times, oldest at index 0, so this test
                // passes only when five taps fall within 2000 ms. Example: taps at 0, 400, 800,
                // 1200 and 1600 ms give clickTimes[0] = 0 >= 1600 - 2000 = -400, so the screen
                // opens. Resetting the array to zeros means five new taps are needed before it
                // opens again.
                if (clickTimes[0] >= (SystemClock.uptimeMillis() - clickIntervalMillis)) {
                    startActivity(new Intent(this, DebugInfoActivity.class));
                    //重新初始化数组
                    clickTimes = new long[clickThreshold];
                }
                break;
            case R.id.rl_upload_error:
                dumpImDebugInfo();
                break;
        }
    }

    /**
     * Only a logged-in user gets the report of unread totals, muted groups and one line per
     * conversation, which is logged under a single title. The upload at the end runs whether or
     * not anyone is logged in.
     */
    public final void dumpImDebugInfo() {
        if (UserManager.getInstance().isLogin()) {
            StringBuilder sb = new StringBuilder();
            sb.append("im unread count:").append(ConversationManager.INSTANCE.getUnreadCount()).append("\n");
            sb.append("ChatUtils.getUnreadMsgCountTotal:").append(ChatUtils.getUnreadMsgCountTotal()).append("\n");
            sb.append("ChatUtils.getNoLoginMsgCount:").append(ChatUtils.getNoLoginMsgCount()).append("\n");
            sb.append("mute group:").append(Arrays.toString(GroupManager.INSTANCE.getMuteGroups().toArray())).append("\n");

            sb.append("每个会话：").append("\n");
            // This adds up the unread count of each conversation, not the message counts printed
            // beside them.
            long totalMessageNum = 0;
            List<QfConversation> conversations = ConversationManager.INSTANCE.getConversations();
            for (QfConversation conversation : conversations) {
                int unReadNum = conversation.getUnReadMessageCount();
                totalMessageNum += unReadNum;
                sb.append("im_id:").append(conversation.getId());
                sb.append(" unRead:").append(unReadNum);
                sb.append(" messageNum:").append(ConversationManager.INSTANCE.getMessageCount(conversation.getId()));
                // Only the last message in the conversation's loaded list is printed. The size
                // check skips empty lists, where get(size - 1) would throw.
                if (conversation.getMessageList().size() > 0) {
                    sb.append(" message:").append(conversation.getMessageList().get(conversation.getMessageList().size() - 1).toString());
                }
                sb.append("\n");
            }
            sb.append("总共消息数：").append(totalMessageNum).append("\n");
            DebugLogger.INSTANCE.log(sb.toString(), "当前会话状态");
        }
        LogUploader.getInstance().upload(true);
    }
}
