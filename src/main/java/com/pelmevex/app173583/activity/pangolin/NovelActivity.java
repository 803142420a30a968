/*
 * Hosts the novel fragment supplied by the NovelFragmentHelper singleton under a toolbar whose
 * finish area closes the activity. It shows a third-party disclaimer dialog the first time the
 * screen opens. init sets the layout, binds the views, places the fragment and then calls
 * showDisclaimer, which checks and clears its own preference flag.
 */
package com.pelmevex.app173583.activity.pangolin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.base.BaseActivity;

import novel.NovelFragmentHelper;

import prefs.AppPreferences;

public class NovelActivity extends BaseActivity {
    @BindView(R.id.ll_novel)
    LinearLayout root;
    @BindView(R.id.tool_bar_novel)
    Toolbar toolbar;
    @BindView(R.id.finish_novel)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        ButterKnife.bind(this);
        this.setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Fragment fragment = NovelFragmentHelper.getInstance().getNovelFragment();

        // The replace targets fragment_container in activity_novel; commitAllowingStateLoss lets
        // it go ahead even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

        // This runs on every init, and the preference check inside limits the dialog to the first
        // time.
        showDisclaimer(this);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NovelActivity.this.finish();
            }
        });
    }

    // Shown only once; the stored flag is cleared on first display
    public static void showDisclaimer(Context context) {
        // The default of true means the first call shows the dialog. Because the flag is cleared
        // before the dialog is shown, a dialog closed without confirming is not shown again.
        if (AppPreferences.getInstance().getBoolean("isShowDisclaimer_Novel", true)) {
            AppPreferences.getInstance().putBoolean("isShowDisclaimer_Novel", false);
            CommonDialog dialog = CommonDialog.create(context);
            dialog.setTitle("免责申明");
            dialog.setMessage("本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服。");
            dialog.setConfirmText("我知道了");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Outside touches are ignored, so only the confirm button closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void setAppTheme() {

    }
}
