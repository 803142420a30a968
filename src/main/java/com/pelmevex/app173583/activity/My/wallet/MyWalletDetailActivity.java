/*
 * Shows the signed-in user's wallet: balance, gold, reward coins, optional rebate earnings, a tips
 * bar, and buttons and links to the wallet's other screens. Loading is chained: init (or onResume
 * while the loading view is up) asks UserConfig for the base setting, onBaseSettingReceived calls
 * getData on success, and getData's onSuc fills the views. onSuc also stores the wallet entity,
 * balance and several URLs in fields that onClick later reads. Pull-to-refresh, the bus pay-result
 * events and result code 109 all reload through getData. The bus registration made in init is
 * undone in onDestroy.
 */
package com.pelmevex.app173583.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.BindPhoneActivity;
import com.pelmevex.app173583.activity.My.RedPacketListActivity;
import com.pelmevex.app173583.activity.VerifySetPayPwdActivity;
import com.pelmevex.app173583.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app173583.util.UrlJumpUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.OneClickLoginUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import api.WalletService;

import account.UserManager;

import callback.HttpCallback;

import network.ApiClient;

import config.UserConfig;

import listener.BaseSettingListener;

import retrofit2.Call;

import event.PayResultRefreshEvent;

/**
 * Acts as the single click listener for every button and link, and as the callback target for
 * UserConfig's base-setting request.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    public ConstraintLayout rebateLayout;
    public TextView rebateView;
    public TextView rebateDescView;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;

    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;


    public LinearLayout goldMallLayout, goldCenterLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;

    public TextView consumptionDetailView;
    public TextView rewardDetailView;
    public TextView assetDetailView;

    public TextView goldCenterView;
    public TextView goldMallView;

    public TextView balanceView;
    public TextView goldView;
    public TextView balanceSecondView;
    public TextView goldSecondView;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleSecondView;

    public ConstraintLayout redPacketRecordLayout;

    public LinearLayout bottomLayout;

    /**
     * Raw balance string from the last successful load, handed to the withdrawal screen; null
     * until getData has succeeded once.
     */
    public String balance;
    public int tipsType;
    /**
     * The URL fields below stay null until a load supplies them, and openUrl turns a null or empty
     * URL into a toast instead of a jump.
     */
    public String transferUrl;
    public String goldCenterUrl;
    public String goldMallUrl;
    /**
     * Set only when the response has open_tbk equal to 1, so it can keep an earlier value or stay
     * null otherwise.
     */
    public String tbkUrl;
    public String recordUrl;
    public TextView titleView;
    public RelativeLayout encourageLayout;
    public TextView encourageGoldView;
    public Button cashOutButton;
    public ImageView encourageQuestionView;
    /**
     * Text for the reward question dialog; when it is empty, tapping the question icon does
     * nothing.
     */
    public String encourageDesc;
    public String encourageUrl;

    public static final String TAG = "MyWalletDetailActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        // bindViews must run before initView and bindClickListeners, because both of them
        // dereference the view fields it assigns.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registration is what lets the two onEvent methods receive pay results; it is removed in
        // onDestroy.
        MyApplication.getBus().register(this);
        bindViews();
        // 去除系统设置的toolbar内边距
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();

        // The login check runs only when the base class provides a loading view; a signed-out user
        // is sent to LoginActivity and the return skips the base-setting request, so no wallet
        // request is made.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                //未登录
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent);
                finish();
                return;
            }
        }
        // isTaskRoot is recorded only for ACTION_VIEW launches, so a link-opened wallet with no
        // screen under it goes to the main screen on back instead of just closing.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            isTaskRoot = isTaskRoot();
        }
        // Data is not fetched here directly: the base-setting reply arrives in
        // onBaseSettingReceived, which then calls getData.
        UserConfig.getInstance().requestBaseSetting(this);

    }

    /**
     * Read by onBackPressed; it stays false for every launch that is not an ACTION_VIEW intent.
     */
    public boolean isTaskRoot = false;

    /**
     * The balance, gold and reward amount views are not listed here; they get this listener only
     * inside getData's onSuc, so taps on them before the first load do nothing.
     */
    public final void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        cashOutButton.setOnClickListener(this);
        encourageQuestionView.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);

        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);

        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);

        walletLayout = findViewById(R.id.rl_wallet);

        consumptionDetailView = findViewById(R.id.tv_consumption_detail);
        rewardDetailView = findViewById(R.id.tv_reward_detail);
        assetDetailView = findViewById(R.id.tv_asset_detail);

        goldCenterView = findViewById(R.id.tv_gold_center);
        goldMallView = findViewById(R.id.tv_gold_mall);

        balanceView = findViewById(R.id.tv_balance);
        goldView = findViewById(R.id.tv_gold);
        balanceSecondView = findViewById(R.id.tv_balance1);
        goldSecondView = findViewById(R.id.tv_gold1);
        tipsView = findViewById(R.id.tv_tips);

        goldTitleView = findViewById(R.id.tv_gold_title);
        goldTitleSecondView = findViewById(R.id.tv_gold_title1);

        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);

        titleView = findViewById(R.id.tv_title);

        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageGoldView = findViewById(R.id.tv_jiangli_gold);
        cashOutButton = findViewById(R.id.btn_tixian);
        encourageQuestionView = findViewById(R.id.tv_jiangli_question);

        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);

    }

    /**
     * Created on the first showTips call and reused by every later call for the highlighted
     * phrase.
     */
    public ForegroundColorSpan highlightSpan;
    /**
     * Null until the first successful load; the asset-detail link falls back to the configured
     * gold name while it is null.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;

    /**
     * Colors the actionable phrase in the tip text by tips_type and makes the tips bar open the
     * matching screen. It is called only with non-empty tips.
     */
    public final void showTips(MyWalletDetailEntity.MyWalletDetailData walletData) {
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        // tipsType is kept as a field, but the click listener below reads the type from the entity
        // it captured.
        tipsType = walletData.getTips_type();
        String tips = walletData.getTips();
        final SpannableString spannableString = new SpannableString(tips);
        switch (walletData.getTips_type()) {
            case 1:
                // 高亮“绑定手机号”
                int indexOf1 = tips.lastIndexOf("绑定手机号");
                // The end offset adds the phrase's length of 5 characters, and lastIndexOf colors
                // the last occurrence only. For example, in "请先绑定手机号" the phrase starts at 2, so
                // the span covers 2 to 7. When the phrase is missing, the text is shown uncolored.
                if (indexOf1 >= 0) spannableString.setSpan(highlightSpan, indexOf1, indexOf1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                // 高亮“去设置”
                int indexOf = walletData.getTips().lastIndexOf("去设置");
                // Same approach with the 3-character phrase: a start index of 4 gives a span of 4
                // to 7.
                if (indexOf >= 0) spannableString.setSpan(highlightSpan, indexOf, indexOf + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                // An unknown type shows a toast with the type value, and the plain tip text is
                // still set below.
                Toast.makeText(mContext, "提示语类型错误" + walletData.getTips_type(), Toast.LENGTH_SHORT).show();
        }
        tipsView.setText(spannableString);
        // The listener captures this call's walletData, so each successful load replaces it with
        // one that reads the newest entity.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (walletData.getTips_type()) {
                    case 1:
                        // 绑定手机号界面
                        if (OneClickLoginUtil.isAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }

                        break;
                    case 2:
                        // 设置支付密码界面
                        if (OneClickLoginUtil.isAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }

                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + walletData.getTips_type(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public BaseSettingDataEntity settingData;


    /**
     * Goes through onBackPressed so that the task-root check applies to this close path too.
     */
    public void finish(View v) {
        onBackPressed();
    }


    public final void getData() {
        // Asynchronous request; the callbacks below update the views.
        ApiClient.getInstance().create(WalletService.class).getWalletDetail().enqueue(new HttpCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {


            @Override
            public void onAfter() {
                // This is where the spinner started by the pull-to-refresh listener in initView
                // gets stopped.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int errorCode) {
                // Shows the failed state with the request's error code, and tapping it repeats the
                // whole wallet request.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // A response without data dismisses the loading view but leaves every other view
                // and field as it was.
                if (data.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData walletData = data.getData();
                    // Kept for onClick, which reads the gold name from it.
                    MyWalletDetailActivity.this.walletData = data.getData();
                    encourageDesc = walletData.getEncourage_desc();
                    // The unit is appended after the amount, so an encourage_coin of "3.5" shows
                    // as 3.5 followed by 元.
                    encourageGoldView.setText(new SpanUtils().append(walletData.getEncourage_coin()).append("元").setFontSize(12, true).create());
                    //提示语
                    if (TextUtils.isEmpty(walletData.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        showTips(walletData);
                    }
                    //金币商城
                    if (!TextUtils.isEmpty(walletData.getGold_store_name())) {
                        goldMallView.setText(walletData.getGold_store_name());
                    }
                    //金币中心url
                    goldCenterUrl = walletData.getGold_url();
                    //金币商城URL
                    goldMallUrl = walletData.getStore_url();

                    transferUrl = walletData.getEncourage_transfer_url();
                    // Each successful load hides walletLayout and shows the balance and gold rows.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);

                    goldTitleView.setText(walletData.getGold_name());
                    SpannableStringBuilder balanceStringBuilder = new SpanUtils().append(walletData.getBalance()).append("元").setFontSize(12, true).create();
                    balanceView.setText(balanceStringBuilder);
                    SpannableStringBuilder goldBuilder = new SpanUtils().append(walletData.getGold()).append("个").setFontSize(12, true).create();
                    goldView.setText(goldBuilder);
                    balance = walletData.getBalance();
                    //功能消失 如果buy_gold为0 则设置不显示
                    if (walletData.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    //cash
                    if (walletData.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    //charge
                    if (walletData.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // Unlike the three buttons above, the transfer button is set both ways, so it
                    // follows the latest response.
                    if (StringUtil.isEmpty(walletData.getEncourage_transfer_url())) {
                        cashOutButton.setVisibility(View.GONE);
                    } else {
                        cashOutButton.setVisibility(View.VISIBLE);
                    }

                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    encourageGoldView.setOnClickListener(MyWalletDetailActivity.this);
                    // Only the value 1 shows the bottom store entry; any other value hides it.
                    if (walletData.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    recordUrl = walletData.getRecord();
                    // When open_tbk is not 1, this branch leaves the rebate row's visibility and
                    // text as they were.
                    if (1 == walletData.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        // A tbk_name of "X" produces "X收益", and the description line embeds
                        // tbk_today_profit followed by 元.
                        rebateView.setText(walletData.getTbk_name() + "收益");
                        rebateDescView.setText("今日预估收益：" + walletData.getTbk_today_profit() + "元");
                        tbkUrl = walletData.getTbk_url();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data, int ret) {
                // Shows the failed state using the ret code carried in the response body, with a
                // tap-to-retry that calls getData again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

        });
    }

    @Override
    public void setAppTheme() {

    }

    public final void initView() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Each pull starts a full reload, and getData's onAfter stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Placeholder labels built from the configured gold name, for example "G" gives "G商城" and
        // "G中心". A load with a non-empty gold_store_name overwrites the mall label.
        goldMallView.setText(UserConfig.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(UserConfig.getInstance().getGoldName().concat("中心"));

        // Sets the width from the screen width, for example 1080 px / 2.7 = 400 px.
        balanceSecondView.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches only on the result code, so any screen started for a result can return 108 to
        // hide the tips bar or 109 to trigger a reload.
        if (resultCode == 108) {
            tipsLayout.setVisibility(View.GONE);
        } else if (resultCode == 109) {
            //重新请求数据
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        // The integer passed to MyAssetDetailActivity.navToActivity varies by entry: 1 for the
        // reward amount, 0 for balance and asset detail, 2 for gold.
        switch (v.getId()) {
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.btn_withdrawal:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent withdrawalIntent = new Intent(this, MyWalletWithdrawalActivity.class);
                // Passes the balance string from the last load, which is null if no load has
                // succeeded yet.
                withdrawalIntent.putExtra("withdrawal_number", balance);
                startActivity(withdrawalIntent);
                break;
            case R.id.btn_recharge:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_purchase:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.ll_gold_mall:
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // A null URL is passed as is, so openUrl shows its toast instead of jumping.
                openUrl(goldMallUrl);
                break;
            case R.id.ll_gold_center:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(goldCenterUrl);
                break;
            case R.id.tv_asset_detail:
                // This is the only detail link that also works before the first load, because it
                // falls back to UserConfig's gold name.
                MyAssetDetailActivity.navToActivity(this, 0, walletData != null ? walletData.getGold_name() : UserConfig.getInstance().getGoldName());
                break;
            case R.id.tv_consumption_detail:
                openUrl(recordUrl);
                break;
            case R.id.tv_reward_detail:
                Intent rewardIntent = new Intent(this, MyRewardDetailActivity.class);
                startActivity(rewardIntent);
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold1:
            case R.id.tv_gold:
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
            case R.id.cl_red_packet_record:
                // Opens the red packet list with a type extra of 1.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.btn_tixian:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(transferUrl);

                break;
            case R.id.tv_jiangli_question:
                // The dialog opens only when the last load supplied a description, and its OK
                // button just dismisses it.
                if (!StringUtil.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                openUrl(tbkUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the mall, center, record, transfer and rebate links: a non-empty URL goes to
     * UrlJumpUtil.jump with a null third argument, and anything else only shows a toast.
     */
    public final void openUrl(String url) {
        if (!StringUtil.isEmpty(url)) {
            UrlJumpUtil.jump(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Set in init for ACTION_VIEW launches that are their task's root: back goes to the main
        // screen instead of leaving an empty task.
        if (isTaskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so this finished activity gets no more pay events.
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a payment result on the bus, the wallet is reloaded so the amounts match the new
     * balance.
     */
    public void onEvent(PayResultEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing once the loading view has been dismissed, that is, after a successful load.
        // While it is still showing, for example after an earlier failure, returning to the screen
        // retries the load.
        if (mLoadingView == null || !mLoadingView.isShowing()) return;

        if (UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            // If the base setting is already loaded, the labels are refreshed from it and data is
            // fetched right away. Otherwise the base setting is requested first, and
            // onBaseSettingReceived continues the chain.
            if (UserConfig.getInstance().isBaseSettingLoaded()) {
                goldMallView.setText(UserConfig.getInstance().getGoldName().concat("商城"));
                goldCenterView.setText(UserConfig.getInstance().getGoldName().concat("中心"));
                getData();
            } else {
                UserConfig.getInstance().requestBaseSetting(this);
            }
        }
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + success);
        // On success, the wallet is fetched only for a signed-in user. On failure, the failed
        // state uses code 9998, and tapping it repeats the base-setting request, which then leads
        // back to getData.
        if (success) {
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserConfig.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

}
