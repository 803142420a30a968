/*
 * Shows a cloud-game web page in a full-screen web fragment, after fetching its link from
 * CloudContentApi with a show type and history flag taken from the intent. setAppTheme reads those
 * two extras and sets the status bar icons; init then picks the title and background from them. If
 * no user is logged in, init shows an empty view whose tap opens login instead of fetching.
 * getData is the single fetch path: a non-empty link places the web fragment, while an empty link
 * or an error goes to showFail, whose retry calls getData again.
 */
package com.pelmevex.app173583.activity.pangolin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.CloudDataEntity;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app173583.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.CloudContentApi;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

import prefs.AppPreferences;

import account.UserManager;

public class CloudGameActivity extends BaseActivity {

    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;

    /**
     * init chooses the title: history == 1 gives the played-games title, any other value gives the
     * general one.
     */
    public String title;
    /**
     * This is set only after a successful fetch, which is why onKeyDown checks it for null before
     * passing the back press to it.
     */
    public Fragment webFragment;

    public String url;
    /**
     * showType and history come from intent extras that default to 0; a value of 1 in either
     * selects the dark background and light status bar icons.
     */
    public int showType;
    public int history;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        // Registered here and unregistered in onDestroy, so the login and logout handlers run only
        // while the activity is alive.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        this.setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setVisibility(View.GONE);

        if (history == 1) {
            title = "我玩过的游戏";
        } else {
            title = "云游戏";
        }

        root.setBackgroundColor(Color.WHITE);
        // This uses the same condition as setAppTheme, so the dark background always comes with
        // light status bar icons.
        if (showType == 1 || history == 1) {
            root.setBackgroundColor(Color.parseColor("#2D313D"));
        }

        titleTv.setText(title);

        // Without a login no request is sent; the empty view's tap leads to login, and the
        // LoginEvent handler then fetches.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.startLogin(getActivityContext(CloudGameActivity.this));
                }
            });
        } else {
            getData();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudGameActivity.this.finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
        // Only this method assigns these fields, and init reads them. If init ran first, both
        // would still be 0, giving the white background and the general title.
        history = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1 || history == 1) {
            setStatusBarIconDark(false);
        } else {
            setStatusBarIconDark(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * After login this fetch replaces the empty login prompt with the game page.
     */
    public void onEvent(LoginEvent eventModel) {
        getData();
    }

    /**
     * Logout also refetches, using the same showType and history.
     */
    public void onEventMainThread(LoginOutEvent event) {
        getData();
    }

    public final void getData() {
        // Only the success path with a link dismisses the loading view; every other path replaces
        // it with a failure view.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(CloudContentApi.class).getThunderGameIndexLink(showType, history).enqueue(new HttpCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CloudDataEntity.DataEntity> baseEntity) {
                url = baseEntity.getData().getLink();
                // TextUtils.isEmpty treats null and "" alike, so both end in showFailByCode(-1)
                // and show the generic message.
                if (!TextUtils.isEmpty(url)) {
                    webFragment = SystemWebViewFragment.newInstance(url, "", false, false);
                    ((SystemWebViewFragment) webFragment).setFullScreen(true);
                    // commitNowAllowingStateLoss runs synchronously, so the fragment is attached
                    // before the loading view is dismissed and the disclaimer is shown.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commitNowAllowingStateLoss();
                    getLoadingViewOf(CloudGameActivity.this).dismissLoadingView();
                    showDisclaimer(getDisclaimerContext(CloudGameActivity.this));
                } else {
                    showFailByCode(CloudGameActivity.this, -1);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> baseEntity, int errCode) {
                // A non-success return code, e.g. 500, becomes showFailedCode(false, 500) in
                // showFail.
                showFailByCode(CloudGameActivity.this, errCode);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call apiCall, Throwable cause, int errCode) {
                showFailByCode(CloudGameActivity.this, errCode);
            }
        });
    }

    // -1 means the request succeeded but returned no link
    public final void showFail(int errCode) {
        // Worked case: a response with an empty link calls showFail(-1) and shows the fixed
        // message, while a network failure with errCode 404 shows showFailedCode(false, 404).
        if (errCode == -1) {
            mLoadingView.showFailedMessage(false, "出错啦~");
        } else {
            mLoadingView.showFailedCode(false, errCode);
        }
        // The retry listener is set again on each failure and reruns the whole fetch, which shows
        // the loading view again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * These static accessors give the anonymous callback and listener classes access to the
     * activity's fields and methods through an explicit instance.
     */
    public static Fragment getWebFragment(CloudGameActivity activity) {
        return activity.webFragment;
    }

    public static String getUrl(CloudGameActivity activity) {
        return activity.url;
    }

    public static void setWebFragment(CloudGameActivity activity, Fragment webFragment) {
        activity.webFragment = webFragment;
    }

    public static void setUrl(CloudGameActivity activity, String url) {
        activity.url = url;
    }

    public static void reloadData(CloudGameActivity activity) {
        activity.getData();
    }

    public static void showFailByCode(CloudGameActivity activity, int errCode) {
        activity.showFail(errCode);
    }

    public static Context getActivityContext(CloudGameActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingViewOf(CloudGameActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getDisclaimerContext(CloudGameActivity activity) {
        return activity.mContext;
    }

    // Shown only once; the stored flag is cleared on first display
    public static void showDisclaimer (Context context) {
        // The preference defaults to true, so the first call shows the dialog. The flag is written
        // false before the dialog is built, so leaving without tapping confirm still counts as
        // shown.
        if (AppPreferences.getInstance().getBoolean("isShowDisclaimer_Game", true)) {
            AppPreferences.getInstance().putBoolean("isShowDisclaimer_Game", false);
            CommonDialog dialog = CommonDialog.create(context);
            dialog.setTitle("免责申明");
            dialog.setMessage("本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。");
            dialog.setConfirmText("我知道了");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Touches outside the dialog do not close it; the confirm button dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down back event is checked; if the web fragment reports it handled the
        // press, the event is consumed and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webFragment != null && ((SystemWebViewFragment) webFragment).handleBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
