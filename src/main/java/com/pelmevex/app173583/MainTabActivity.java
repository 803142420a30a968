/*
 * Builds the tab bar and a matching fragment list from the layout modules, then shows one fragment
 * at a time in fl_main_content by hiding the previous one and showing or adding the next. current
 * holds the shown index and the selected tab. checkAccount runs from both init and onNewIntent,
 * and it clears its flags before asking, so each conflict or removal is asked about once.
 */
package com.pelmevex.app173583;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.wedgit.ModuleFragmentFactory;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import config.AppRuntime;
import dialog.ConfirmDialog2;

/**
 * The main screen: one bottom tab per module of the layout settings, each page made by
 * ModuleFragmentFactory; a module without a page ("publish") opens publishing. Tapping the open tab
 * again refreshes its page. MyApplication sends it here when the account logged in elsewhere (the
 * conflict flag) or was removed ("account_removed"): it says so once and offers the login.
 */
public class MainTabActivity extends BaseActivity {
    /**
     * Index-aligned with modules and with the tab views; a null entry is a module without a page.
     */
    private final List<BaseHomeFragment> fragments = new ArrayList<>();
    private List<Module> modules;
    private LinearLayout tabBar;
    /**
     * Index of the shown fragment, -1 until the first select.
     */
    private int current = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.ll_main_tabs);
        modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        if (savedInstanceState != null) {
            // After a restore the fragment manager brings the old pages back into the content
            // container; new instances are created below, so the old ones are removed first, or
            // they would sit under the new pages.
            FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.fl_main_content) {
                    cleanup.remove(restored);
                }
            }
            cleanup.commitNowAllowingStateLoss();
        }
        for (int i = 0; i < modules.size(); i++) {
            fragments.add(ModuleFragmentFactory.createModuleFragment(this, i));
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Opens the first module that has a page; that select makes current non-negative and ends
        // the loop. With no page at all, nothing is shown.
        for (int i = 0; i < fragments.size() && current < 0; i++) {
            if (fragments.get(i) != null) {
                select(i);
            }
        }
        checkAccount(getIntent());
    }

    private void select(int index) {
        BaseHomeFragment fragment = fragments.get(index);
        // A module without a page leaves current unchanged, so the open tab stays shown; only the
        // publish type does anything.
        if (fragment == null) {
            if ("publish".equals(modules.get(index).getType())) {
                NavigationUtil.launchPaiPublish(this);
            }
            return;
        }
        if (index == current) {
            fragment.onRefresh();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment);
        }
        // AllowingStateLoss lets the switch commit even after the activity state has been saved.
        transaction.commitAllowingStateLoss();
        current = index;
        // The selected flag drives the main_tab_text colour state list of each tab.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest launch.
        setIntent(intent);
        checkAccount(intent);
    }

    private void checkAccount(Intent intent) {
        boolean removed = intent.getBooleanExtra("account_removed", false);
        if (!removed && !AppRuntime.isConflict()) {
            return;
        }
        // Both flags are cleared before the dialog is built, so a later onNewIntent without them
        // does not ask again.
        AppRuntime.setConflict(false);
        intent.removeExtra("account_removed");
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.showInfo(null, removed ? "登录状态已失效，请重新登录" : "你的账号已在其他设备登录，如非本人操作，请尽快修改密码",
                "重新登录", "取消");
        dialog.getPositiveButton().setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
        });
    }
}
