/*
 * Fills the debug screen once, when it opens. It writes a text block of version, host, uid and
 * whether network debugging is switched on, and fills a list with the stored network results.
 * Replies stored later do not appear until the screen is opened again, since the list is filled
 * only in init.
 */
package com.pelmevex.app173583.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Setting.help.adapter.NetworkResultAdapter;
import com.qianfanyun.base.base.BaseActivity;

import account.UserManager;
import config.AppConfig;
import debug.NetworkDebug;
import prefs.AppPreferences;

/**
 * The debug screen the help screen opens: the app's version, server and user, and the replies kept
 * while network debugging is on (title and pretty JSON).
 */
public class DebugInfoActivity extends BaseActivity {
    public NetworkResultAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_debug_info);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_info)).setText("版本: " + AppConfig.versionName + "\n服务器: " + AppConfig.getHost()
                + "\n用户: " + UserManager.getInstance().getUid() + "\n网络调试: "
                + (AppPreferences.getInstance().getBoolean(NetworkDebug.KEY, false) ? "开" : "关"));
        RecyclerView list = findViewById(R.id.rv_result);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NetworkResultAdapter(this, R.layout.item_activity_result_rv);
        list.setAdapter(adapter);
        adapter.addItems(NetworkDebug.results());
    }
}
