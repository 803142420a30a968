/*
 * Settings screen with one switch that stores the use-X5 flag in UserConfig, a row that opens a
 * fixed feedback page in SystemWebviewActivity, and a row that goes back.
 */
package com.pelmevex.app173583.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app173583.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;

import config.UserConfig;

public class X5SettingActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar toolbar;
    public ToggleButton toggleUseX5;
    public RelativeLayout checkX5Layout;
    public RelativeLayout finishLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);
        // initView must run first, because initToggle uses the toolbar and switch it looks up.
        initView();
        initToggle();

    }

    public final void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toggleUseX5 = (ToggleButton) findViewById(R.id.tb_usex5);
        checkX5Layout = (RelativeLayout) findViewById(R.id.rl_check_x5);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        // The activity itself handles both rows, and onClick chooses the action by view id.
        checkX5Layout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
    }

    public final void initToggle() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // The switch starts from the stored flag, and the listener then writes each change
        // straight back.
        if (UserConfig.getInstance().isUseX5()) {
            toggleUseX5.setToggleOn();
        } else {
            toggleUseX5.setToggleOff();
        }
        toggleUseX5.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean on) {
                UserConfig.getInstance().setUseX5(on);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_check_x5) {
            SystemWebviewActivity.jump(this, "http://soft.imtt.qq.com/browser/tes/feedback.html");
        } else if (id == R.id.rl_finish) {
            // This goes through onBackPressed rather than finish, so any back handling in the base
            // class still runs.
            onBackPressed();

        }
    }
}
