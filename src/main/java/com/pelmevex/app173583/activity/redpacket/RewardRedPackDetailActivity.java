/*
 * Shows the detail screen for a received red packet, built from the EnvelopeDetail that
 * navToActivity puts in the "data" extra. init binds the views and chooses one of three layouts
 * for the sliding MoveGroupView: story carousel, custom cover, or plain. It sizes the top area as
 * a fraction of the screen height. It then fills the award area by one of three exclusive cases:
 * expired, empty-award notice, or a coupon or money award. Callbacks from MoveGroupView cross-fade
 * the cover, the carousel and the brand bar while the body slides. The static dataListener passed
 * to navToActivity is called once with an empty string when the screen is destroyed.
 */
package com.pelmevex.app173583.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.RedPacketListActivity;
import com.pelmevex.app173583.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app173583.activity.coupon.CouponDesActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;

import account.UserManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import listener.DataListener;

/**
 * Implements CustomAdapt so that the screen-adaptation library reads this screen's sizing rules
 * from isBaseOnWidth and getSizeInDp below.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    /**
     * Static accessor for the activity's mContext, used by the anonymous ClickableSpan in init to
     * build its Intent.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }

    public RelativeLayout rlTop, rlHistory;
    public ImageView ivShare;
    public RelativeLayout llBody;
    public MoveGroupView moveGroupView;
    /**
     * Pixel height of the screen, read once in init. Every layout size below is a fraction of it;
     * on a 2000 px screen the story-mode top body is 1500 px tall and the plain one is 900 px.
     */
    public int screenHeight = 0;
    public ImageView ivBack;
    public AlignedImageView ivPicBg;
    public ImageView ivLogo;
    public ImageView ivPicBlur;
    public ImageView ivBrandName;
    public RelativeLayout rlTopBody, rlBrandName;
    public TextView tvBrandDesc, tvAwardNameMiddle, tvBrandName, tvOtherReward;
    public LinearLayout llGoToAccount;
    public TextView tvMoney, tvAwardDesc, tvPacketName, tvStoryDesc, tvExpire, tvStoryTitle, tvReplyReward;
    public LinearLayout llBottomBody;
    public BannerViewPager bannerViewPager;
    public NormalIndicator indicator;
    /**
     * Read from the "data" extra in init. Every branch dereferences it without a null check, so
     * callers must supply it through navToActivity.
     */
    public EnvelopeDetail envelopeDetail;
    public LinearLayout llRedCoupon;
    public TextView tvPriceRedCoupon, tvNameRedCoupon, tvDesRedCoupon;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenHeight = DensityUtil.getScreenHeight(AppContextHolder.getContext());
        rlTop = findViewById(R.id.rl_top);
        llGoToAccount = findViewById(R.id.tv_go_to_account);
        ivShare = findViewById(R.id.iv_share);
        ivBrandName = findViewById(R.id.iv_brand_name);
        tvStoryTitle = findViewById(R.id.tv_story_title);
        llBody = findViewById(R.id.ll_body);
        llBottomBody = findViewById(R.id.ll_bottom_body);
        ivBack = findViewById(R.id.iv_back);
        ivPicBg = findViewById(R.id.iv_pic_bg);
        ivLogo = findViewById(R.id.iv_logger);
        this.ivPicBlur = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        rlTopBody = findViewById(R.id.rl_top_body);
        rlHistory = findViewById(R.id.rl_history);
        rlBrandName = findViewById(R.id.rl_brand_name);
        tvBrandDesc = findViewById(R.id.tv_brand_desc);
        tvStoryDesc = findViewById(R.id.tv_story_desc);
        tvAwardDesc = findViewById(R.id.tv_award_desc);
        tvBrandName = findViewById(R.id.tv_brand_name);
        tvPacketName = findViewById(R.id.tv_packet_name);
        tvAwardNameMiddle = findViewById(R.id.tv_award_name_middle);
        tvOtherReward = findViewById(R.id.tv_other_jiangli);
        tvReplyReward = findViewById(R.id.tv_reply_jiangli);
        tvExpire = findViewById(R.id.tv_expire);
        llGoToAccount = findViewById(R.id.tv_go_to_account);
        tvMoney = findViewById(R.id.tv_money);
        bannerViewPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // The envelope must be read before the branches below, which all depend on its fields.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        llRedCoupon = findViewById(R.id.ll_red_coupon);
        tvPriceRedCoupon = findViewById(R.id.tv_price_red_coupon);
        tvNameRedCoupon = findViewById(R.id.tv_name_red_coupon);
        tvDesRedCoupon = findViewById(R.id.tv_des_red_coupon);
        // Sets fake bold on the paint rather than the typeface, so it survives later setText
        // calls.
        tvAwardNameMiddle.getPaint().setFakeBoldText(true);
        ivPicBg.setAlpha(1f);
        // Story mode binds the body in mode 2 with no offset and gives the top body 75% of the
        // screen. It starts in the same visual state the open() callback produces: brand bar gone,
        // bottom body at half alpha, banner loop stopped and cover fully transparent.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {//有故事文案
            moveGroupView.bindContent(llBody, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
            layoutParams.height = (int) (screenHeight * 0.75);
            rlTopBody.setLayoutParams(layoutParams);
            ivBrandName.setVisibility(View.VISIBLE);
            layoutStory();
            rlBrandName.setVisibility(View.GONE);
            llBottomBody.setAlpha(0.5f);
            bannerViewPager.stopLoop();
            ivPicBg.setAlpha(0f);
            // While the story is open, tapping the dimmed bottom body asks moveGroupView to close.
            llBottomBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {//无故事
            ivBrandName.setVisibility(View.GONE);
            // Without a story, a custom_cover of 0 hides the brand bar and binds in mode 0 with a
            // negative offset of 30% of the screen height (−600 on a 2000 px screen). Any other
            // value binds in mode 1 and keeps the brand bar. Both use a 45% top body.
            if (envelopeDetail.getCustom_cover() == 0) {
                rlBrandName.setVisibility(View.GONE);
                moveGroupView.bindContent(llBody, 0, -(int) (DensityUtil.getScreenHeight(AppContextHolder.getContext()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                layoutParams.height = (int) (screenHeight * 0.45);
                rlTopBody.setLayoutParams(layoutParams);
            } else {
                moveGroupView.bindContent(llBody, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                layoutParams.height = (int) (screenHeight * 0.45);
                rlTopBody.setLayoutParams(layoutParams);
            }
        }
        // Shown only when non-empty; the coupon branch further down overwrites this text with the
        // coupon's expire text and forces it visible.
        if (StringUtil.isEmpty(envelopeDetail.getAward_desc())) {
            tvAwardDesc.setVisibility(View.GONE);
        } else {
            tvAwardDesc.setVisibility(View.VISIBLE);
            tvAwardDesc.setText(envelopeDetail.getAward_desc());
        }
        //logo
        boolean isStoreIconEmpty = envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon());
        if (StringUtil.isEmpty(envelopeDetail.getBrand_logo()) && isStoreIconEmpty) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext)
                        .load("" + envelopeDetail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3f), 0)))
                        .into(ivLogo);
            } else {
                Glide.with(mContext)
                        .load("" + envelopeDetail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3f), 0)))
                        .into(ivLogo);
            }
        }
        // INVISIBLE rather than GONE keeps the description's slot in the layout, whose bottom
        // margin layoutStory sets.
        if (StringUtil.isEmpty(envelopeDetail.getStory_desc())) {
            tvStoryDesc.setVisibility(View.INVISIBLE);
        } else {
            tvStoryDesc.setVisibility(View.VISIBLE);
            tvStoryDesc.setText(envelopeDetail.getStory_desc());
        }
        // Falls back to the app name when the envelope has no brand name.
        if (StringUtil.isEmpty(envelopeDetail.getBrand_name())) {
            tvBrandName.setText(getResources().getString(R.string.app_name));
        } else {
            tvBrandName.setText(envelopeDetail.getBrand_name());
        }
        if (StringUtil.isEmpty(envelopeDetail.getStory_title())) {
            tvStoryTitle.setVisibility(View.GONE);
        } else {
            tvStoryTitle.setVisibility(View.VISIBLE);
            tvStoryTitle.setText(envelopeDetail.getStory_title());
        }
        // With a coupon, the coupon's remark and name replace the brand description and packet
        // name.
        if (envelopeDetail.getAward_coupon() != null) {//优惠券
            tvBrandDesc.setText(envelopeDetail.getAward_coupon().getRemark());
            tvPacketName.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            tvBrandDesc.setText(envelopeDetail.getBrand_desc());
            tvPacketName.setText(envelopeDetail.getPacketName());
        }
        tvPacketName.getPaint().setFakeBoldText(true);
        // The three award cases are checked in this order, so status 7 wins even when an
        // empty-award notice is also present.
        if (envelopeDetail.getStatus() == 7) {//过期
            //隐藏领取按钮和奖品信息 显示过期提示
            tvMoney.setVisibility(View.GONE);
            tvOtherReward.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpan in the text to receive taps.
            tvExpire.setMovementMethod(LinkMovementMethod.getInstance());
            tvExpire.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。").create());
        } else if (!StringUtil.isEmpty(envelopeDetail.getAward_empty_notice())) {
            tvMoney.setVisibility(View.GONE);
            tvAwardNameMiddle.setVisibility(View.GONE);
            tvOtherReward.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(envelopeDetail.getAward_empty_notice());
        } else {
            tvExpire.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.VISIBLE);
            // Coupon award: cash and remark go to the coupon card, and the integer type 1–4 picks
            // the card label. Any other type leaves the label empty.
            if (envelopeDetail.getAward_coupon() != null) {//优惠券
                llRedCoupon.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvOtherReward.setVisibility(View.GONE);
                tvPriceRedCoupon.setText(envelopeDetail.getAward_coupon().getCash());
                String type = "";
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        type = "实物核销券";
                        break;
                    case 2:
                        type = "现金核销券";
                        break;
                    case 3:
                        type = "福利券";
                        break;
                    case 4:
                        type = "商城券";
                        break;
                }
                tvNameRedCoupon.setText(type);
                tvDesRedCoupon.setText(envelopeDetail.getAward_coupon().getRemark());
                tvAwardDesc.setVisibility(View.VISIBLE);
                tvAwardDesc.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                llRedCoupon.setVisibility(View.GONE);
                // Money award: each of the three texts is shown only when non-empty. The amount is
                // the bold award name followed by its unit at size 13 with the dp flag set.
                if (StringUtil.isEmpty(envelopeDetail.getAward_name())) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(new SpanUtils().append(envelopeDetail.getAward_name()).setBold().append((envelopeDetail.getAward_name_unit())).setFontSize(13, true).create());
                }
                if (StringUtil.isEmpty(envelopeDetail.getAward_sub_name())) {
                    tvOtherReward.setVisibility(View.GONE);
                } else {
                    tvOtherReward.setVisibility(View.VISIBLE);
                    tvOtherReward.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtil.isEmpty(envelopeDetail.getAward_name_middle())) {
                    tvAwardNameMiddle.setVisibility(View.GONE);
                } else {
                    tvAwardNameMiddle.setVisibility(View.VISIBLE);
                    tvAwardNameMiddle.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }
        if (!StringUtil.isEmpty(envelopeDetail.getFoot())) {
            tvReplyReward.setVisibility(View.VISIBLE);
            tvReplyReward.setText(envelopeDetail.getFoot());
        } else {
            tvReplyReward.setVisibility(View.GONE);
        }
        // The history entry appears only when a link exists; tapping it opens that link in
        // onClick.
        if (!StringUtil.isEmpty(envelopeDetail.getLink())) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }
        // Keeps the page in step with the sliding body. onMoveProgress cross-fades cover and brand
        // bar against banner and indicator; at progress 0.25 the cover is at 0.25 alpha and the
        // banner at 0.75. close() and open() set the final states, including starting or stopping
        // the banner loop.
        moveGroupView.setViewStateListener(new MoveGroupView.OnViewStateListener() {
            @Override
            public void onMoveStart() {
                llBottomBody.setAlpha(1f);
            }

            @Override
            public void onMoveProgress(float progress) {
                ivPicBg.setAlpha(progress);
                bannerViewPager.setAlpha(1 - progress);
                indicator.setAlpha(1 - progress);
                rlBrandName.setAlpha(progress);
            }

            @Override
            public void close() {
                rlBrandName.setVisibility(View.VISIBLE);
                llBottomBody.setAlpha(1f);
                bannerViewPager.startLoop();
            }

            @Override
            public void open() {
                rlBrandName.setVisibility(View.GONE);
                llBottomBody.setAlpha(0.5f);
                bannerViewPager.stopLoop();
            }
        });
        // Loaded as a Bitmap into a custom target so that MATRIX scaling and bottom alignment are
        // applied only once the image has arrived.
        Glide.with(mContext)
                .asBitmap()
                .load(envelopeDetail.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivPicBg.setImageBitmap(resource);
                        ivPicBg.setScaleType(ImageView.ScaleType.MATRIX);
                        ivPicBg.setAlignType(AlignedImageView.AlignType.BOTTOM);
                    }
                });
        // All five clickable views are routed to the shared onClick below.
        ivShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llGoToAccount.setOnClickListener(this);
        rlBrandName.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        // Called last, after every view is bound; it only dismisses the loading view shown at the
        // start of init.
        getData();
    }

    /**
     * Uses position to index envelopeDetail's story list directly; the item argument is not read.
     */
    private void loadStoryImage(View view, EnvelopeDetail.MyImage headlineBean, int position) {
        ImageView imageView = view.findViewById(R.id.iv_pic);
        Glide.with(mContext)
                .load(envelopeDetail.getStory_items().get(position).url)
                .into(imageView);
    }

    /**
     * Lays out the story banner and is called only from init's story branch, which guarantees a
     * non-empty story list. Types 1 and 2 both lift the indicator by 17.7% of the screen; any
     * other story type keeps the XML banner layout.
     */
    public final void layoutStory() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        // Type 2 makes the banner full height. The description is lifted 5.6% without a link or
        // 10% with one, leaving room for the history entry; on 2000 px that is 112 px or 200 px.
        if (envelopeDetail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            bannerViewPager.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            if (StringUtil.isEmpty(envelopeDetail.getLink())) {
                descParams.bottomMargin = (int) (screenHeight * 0.056f);
            } else {
                descParams.bottomMargin = (int) (screenHeight * 0.1f);
            }
            tvStoryDesc.setLayoutParams(descParams);
        }
        // Type 1 places the banner 19% down at 34.6% of screen height and fills the background
        // with a blurred copy of the first story image.
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            layoutParams.topMargin = (int) (screenHeight * 0.19f);
            layoutParams.height = (int) (screenHeight * 0.346f);
            bannerViewPager.setLayoutParams(layoutParams);
            // blurred copy of the first story image as background
            Glide.with(mContext)
                    .load(envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(ivPicBlur);
            RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            descParams.bottomMargin = (int) (screenHeight * 0.1f);
            tvStoryDesc.setLayoutParams(descParams);
        }
        // Setting the offscreen limit to the item count keeps every story page alive while
        // swiping.
        bannerViewPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Ties the banner to this activity's lifecycle, inflates red_packet_history_item for each
        // story and fills it through loadStoryImage.
        bannerViewPager.create(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (view, item, position) -> {
            loadStoryImage(view, item, position);
        })
                .setIndicator(indicator);
        // The indicator is shown only when there is more than one story item.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Returning false tells the adaptation library to scale by screen height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    public final void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * Notifies the waiting caller once with an empty string, then clears the static reference so
     * it is not called again or held after the screen goes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }

    /**
     * Static, so only one listener waits at a time; a second navToActivity call replaces the
     * first.
     */
    public static DataListener<String> dataListener;

    /**
     * Entry point: stores the envelope as the "data" extra and records the listener before
     * starting the screen.
     */
    public static void navToActivity(Context context, EnvelopeDetail data, DataListener<String> dataListener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", data);
        RewardRedPackDetailActivity.dataListener = dataListener;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The share icon opens login when logged out and wallet detail otherwise. The brand bar opens
     * the slide. The history entry opens the envelope link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share: {
                Intent intent;
                if (!UserManager.getInstance().isLoggedIn()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
            }
            break;
            case R.id.rl_brand_name:
                moveGroupView.open();
                break;
            case R.id.rl_history:
                JumpHelper.openUrl(mContext, envelopeDetail.getLink(), true);
                break;
            // With a coupon, the button opens the coupon detail by user_coupon_id; otherwise it
            // opens the red packet list with type 0.
            case R.id.tv_go_to_account: {//领取福利
                if (envelopeDetail.getAward_coupon() != null) {//去核销 优惠券
                    Intent intent = new Intent(mContext, CouponDesActivity.class);
                    intent.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    mContext.startActivity(intent);
                } else {//去领取
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                    mContext.startActivity(intent);
                }
            }
            break;
        }
    }

}
