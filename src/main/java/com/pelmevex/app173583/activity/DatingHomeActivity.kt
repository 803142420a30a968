/*
 * Shows a dating profile for the user id passed in the intent, loading it through MeetApi and
 * handing the response to a DatingHomeAdapter laid out by a VirtualLayoutManager. The response's
 * ext section is cached in extItem and drives the bottom buttons. Chat goes through unlockOption,
 * which checks login, VIP state, unlock state and free cards before opening ChatActivity, asking
 * to spend a card, or pointing to PayMakeFriendsActivity. Gift and greeting buttons target the uid
 * read from extItem. The activity is on the app event bus from init until onDestroy, and gift,
 * reward and unlock results reload the page through getData.
 */
package com.pelmevex.app173583.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app173583.MyApplication
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.Chat.ChatActivity
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity
import com.pelmevex.app173583.activity.adapter.DatingHomeAdapter
import com.pelmevex.app173583.databinding.ActivityDatinghomeBinding
import com.pelmevex.app173583.entity.home.DataEntity
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app173583.entity.home.ExtItemEntity
import com.pelmevex.app173583.util.DatingHiUtil
import com.pelmevex.app173583.util.NavigationUtil
import com.pelmevex.app173583.wedgit.dialog.PayTipDialog
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.gift.GiftResultEvent
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.entity.gift.GiftSourceEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog
import com.wangjing.utilslibrary.ColorBlendUtil
import account.UserManager
import statusbar.StatusBarUtil
import app.api.MeetApi
import callback.HttpCallback
import network.ApiClient
import retrofit2.Call

/**
 * Describe:交友个人主页
 */
class DatingHomeActivity : BaseActivity() {
    /**
     * The first access inflates the layout, runs initExtraViews and installs it as the content
     * view, so init's first touch of binding is what puts the screen up.
     */
    private val binding by lazy {
        ActivityDatinghomeBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    /**
     * Raw id from the "user_id" extra, empty when absent; it is used both to fetch the profile
     * and, as an Int, to unlock chat.
     */
    private var userId = ""
    private lateinit var adapter: DatingHomeAdapter
    private var extItem: ExtItemEntity? = null
    private var giftDialog: GiftDialog? = null
    private var targetAvatar: String? = null
    private var targetUsername: String? = null
    private var targetIsVip = false
    /**
     * Filled from extItem's chat_info after each successful load, and 0 before that or when the id
     * is missing; the greeting flow and the self check use it.
     */
    private var targetUid = 0
    /**
     * Set from the "isShowGift" extra and cleared by the first successful load, so the gift dialog
     * opens once, after extItem holds the recipient.
     */
    private var showGiftOnLoad = false
    private lateinit var layoutManager: VirtualLayoutManager

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        userId = intent.getStringExtra("user_id") ?: ""
        val llpTopStatus = binding.statusBarView.layoutParams as LinearLayout.LayoutParams
        llpTopStatus.height = StatusBarUtil.getStatusBarHeight(this)
        binding.statusBarView.layoutParams = llpTopStatus
        layoutManager = VirtualLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        adapter =
            DatingHomeAdapter(this, binding.recyclerView.recycledViewPool, layoutManager)
        binding.recyclerView.adapter = adapter
        addListener()
        mLoadingView.showLoading(false)
        getData()
        if (intent?.getBooleanExtra("isShowGift", false) == true) {
            showGiftOnLoad = true//进入请求礼物
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setAppTheme() {
    }

    /**
     * 请求详情数据
     */
    fun getData() {
        ApiClient.getInstance()
            .create(MeetApi::class.java)
            .getDatingHomeData("" + userId)?.enqueue(object : HttpCallback<BaseEntity<DataEntity>>() {
                // extItem is stored before sendGift can run here, because sendGift reads the
                // recipient uid from it.
                override fun onSuc(entity: BaseEntity<DataEntity>?) {
                    mLoadingView.dismissLoadingView()
                    extItem = entity?.data?.ext
                    adapter.setData(entity?.data)
                    if (showGiftOnLoad) {
                        showGiftOnLoad = false
                        sendGift()
                    }
                    // The title comes from the first entry of the top list, converted to
                    // DatingHomeHeaderEntity; a null or empty list or null data throws, is caught,
                    // and leaves the title unchanged.
                    try {
                        val data: DatingHomeHeaderEntity =
                            BaseQfDelegateAdapter.getInfoFlowEntity(
                                entity?.data?.top?.get(0)?.data!!,
                                DatingHomeHeaderEntity::class.java
                            ) as DatingHomeHeaderEntity
                        binding.titleText.text = data.username
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A missing user_id gives 0, so the bottom bar is hidden only when the
                    // logged-in uid equals the profile's uid.
                    targetUid = extItem?.chat_info?.user_id?.toInt() ?: 0
                    if (UserManager.getInstance().getUid() == targetUid) {
                        // 如果是自己 隐藏底部按钮
                        binding.bottomLayout.visibility = View.GONE


                    } else {

                        binding.bottomLayout.visibility = View.VISIBLE
                    }
                }

                // Called for a response whose ret is not success; the server text, if any, is
                // shown in the failed view.
                override fun onOtherRet(response: BaseEntity<DataEntity>?, ret: Int) {
                    showFail(ret, response?.text)
                }

                override fun onFail(call: Call<BaseEntity<DataEntity>>?, e: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

                override fun onAfter() {
                }
            })
    }

    /**
     * Non-empty text selects the text variant of the failed view, otherwise only the code is
     * shown; both variants make a tap on the failed view retry getData.
     */
    fun showFail(code: Int, txt: String?= null) {
        if (!TextUtils.isEmpty(txt)) {
            mLoadingView.showFailedWithText(true, code, txt)
        } else {
            mLoadingView.showFailed(true, code)
        }
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }


    /**
     * Describe:获取Hi信息
     */
    fun getHiData() {
        // Only ret 0 is handled. A non-empty list opens PaiHiDialog tagged "DatingHomeActivity",
        // the tag that onEvent(PaiGreetEvent) filters on, and an empty list toasts the server
        // text.
        DatingHiUtil.fetchHiData(targetUid) { entity, ret ->
            if (ret == 0) {
                if ((entity?.data?.size ?: 0) > 0) {
                    PaiHiDialog(mContext,"DatingHomeActivity").showHi(targetUid, entity?.data, targetAvatar, targetUsername, targetIsVip)
                } else {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Describe:监听处理
     */
    fun addListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The distance maps to toolbar alpha over 450 px: at 225 px the progress is 0.5,
                // so the background and title are drawn at half alpha. At 0 or less the toolbar is
                // transparent and the title hidden, and above 450 it is solid white.
                if (getScollYDistance() <= 0) {
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                    binding.titleText.visibility = View.GONE
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 450) {
                    val scrollProgress = getScollYDistance().toFloat().div(450)
                    binding.toolbar.setBackgroundColor(
                        ColorBlendUtil.getColorWithAlpha(
                            ContextCompat.getColor(mContext, R.color.white), scrollProgress
                        )
                    )
                    binding.titleText.setTextColor(
                        ColorBlendUtil.getColorWithAlpha(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_222222
                            ), scrollProgress
                        )
                    )
                    binding.titleText.visibility = View.VISIBLE
                } else {
                    binding.toolbar.setBackgroundColor(Color.WHITE)
                    binding.titleText.visibility = View.VISIBLE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Type 1 makes a locked non-VIP chat end in PayTipDialog rather than the generic
        // open-membership dialog.
        binding.chatButton.setOnClickListener {
            unlockOption(true,1)
        }
        binding.giftButton.setOnClickListener {
            sendGift()
        }
        binding.hiButton.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtil.startLoginNewTask()
                return@setOnClickListener
            }
            // The header is read from the adapter at click time, so the greeting dialog gets the
            // avatar, name and VIP flag of the latest load.
            val data: DatingHomeHeaderEntity? = adapter.topHeader
            targetAvatar = data?.avatar
            targetUsername = data?.username
            targetIsVip = data?.is_vip() == 1
            getHiData()
        }
    }

    /**
     * 解锁
     * @param needChat 是否需要聊天
     * */
    fun unlockOption(needChat:Boolean, type:Int) {
        // Nothing happens until a load has filled extItem and its chat_info. After the login
        // check, users whose login_vip is not 0 skip all gating and go to chat only when needChat
        // is set.
        if (extItem != null) {
            if (extItem?.chat_info != null) {
                if (!UserManager.getInstance().isLogin()) {
                    NavigationUtil.startLoginNewTask()
                    return
                }
                if (extItem?.login_vip == 0) {//不是会员
                    // Already unlocked: chat opens only on request, and the method stops either
                    // way.
                    if (extItem?.chat_unlock == 1) {//已经解锁
                        if (needChat) {
                            goChat()
                        }
                        return
                    }
                    // chat_unlock values other than 0 and 1 skip the card offer and fall to the
                    // pay prompts below.
                    if (extItem?.chat_unlock == 0) {//未解锁
                        // The remaining free-card count is placed between the two message strings;
                        // confirming spends a card through unlock.
                        if ((extItem?.chat_unlock_card ?: 0) > 0) {//有免费卡
                            val dialog = Custom2btnDialog(mContext)
                            dialog.showInfo(
                                resources.getString(R.string.unlock_desc) + extItem?.chat_unlock_card + resources.getString(
                                    R.string.unlock_des
                                ),
                                resources.getString(R.string.unlock),
                                resources.getString(R.string.cancel)
                            )
                            dialog.getConfirmButton().setOnClickListener {
                                unlock()
                                dialog.dismiss()
                            }
                            dialog.getCancelButton().setOnClickListener {
                                dialog.dismiss()
                            }
                            return
                        }
                    }
                    // Type 1 (the chat button) shows the fee dialog, and its OK opens
                    // PayMakeFriendsActivity.
                    if (type == 1){
                        PayTipDialog(mContext, feeType = 1,
                            onOkCallback = {
                                mContext.startActivity(
                                    Intent(
                                        mContext,
                                        PayMakeFriendsActivity::class.java
                                    )
                                )
                            }).show()
                        return
                    }else{
                        // This branch has no return, so control continues to the needChat check
                        // below; the photo-unlock event passes needChat false.
                        val dialog = Custom2btnDialog(mContext)
                        dialog.showInfo(
                            resources.getString(R.string.view_info_tips),
                            resources.getString(R.string.go_open),
                            resources.getString(R.string.cancel)
                        )
                        dialog.getConfirmButton().setOnClickListener {
                            mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                            dialog.dismiss()
                        }
                        dialog.getCancelButton().setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
                // Reached by VIP users and by the non-type-1 path above.
                if (needChat) {
                    goChat()
                }
            }
        }
    }

    /**
     * 发送礼物
     */
    fun sendGift() {
        // A new GiftDialog is built on each call, because the field is reset to null right after
        // showing.
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            val giftSourceEntity = GiftSourceEntity()
            // Type 7 with the recipient as both target and receiver; before the first load
            // finishes both ids are 0.
            giftSourceEntity.setType(7)
            giftSourceEntity.setToUid(extItem?.chat_info?.user_id?.toInt() ?: 0)
            giftSourceEntity.setTargetId(extItem?.chat_info?.user_id?.toInt() ?: 0)
            giftDialog?.showDialog(supportFragmentManager, giftSourceEntity)
            giftDialog = null
        } else {
            NavigationUtil.startLoginNewTask()
        }
    }

    /**
     * 获取垂直方向滑动的距离（px）
     */
    fun getScollYDistance(): Int {
        // The distance is estimated as if every item above the first visible one had its height.
        // With position 2, height 300 and top -50 the result is 2*300+50 = 650, and with no
        // visible child it is 0.
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView: View = layoutManager.findViewByPosition(position) ?: return 0
        val itemHeight: Int = firstVisiableChildView.height
        return position * itemHeight - firstVisiableChildView.top
    }

    /**
     * 解锁聊天
     */
    fun unlock() {
        // On success the page reloads, so extItem picks up the new chat_unlock and card count.
        ApiClient.getInstance().create(MeetApi::class.java)
            .unlockChat(userId.toInt())?.enqueue(object : HttpCallback<BaseEntity<Any>>() {
                override fun onSuc(entity: BaseEntity<Any>?) {
                    Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show()
                    getData()
                }

                override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
                    // A refusal with a text was already shown by the app-wide handler.
                    if (TextUtils.isEmpty(response?.text)) {
                        Toast.makeText(mContext, "解锁失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFail(call: Call<BaseEntity<Any>>?, e: Throwable?, httpCode: Int) {
                    Toast.makeText(mContext, "解锁失败", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * 強制跳轉聊天頁面
     */
    fun goChat() {
        // The uid extra is built from chat_info's user_id through toString, so with no loaded data
        // it carries the text "null".
        val intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("isShowMeetTips", true)
        intent.putExtra("uid", extItem?.chat_info?.user_id.toString() + "")
        intent.putExtra("nickname", extItem?.chat_info?.username)
        intent.putExtra("headimagename", extItem?.chat_info?.avatar)
        mContext.startActivity(intent)
    }

    /**
     * This unregister balances the register in init; without it the bus would keep delivering
     * events to a finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Only greetings started from this screen's PaiHiDialog carry this tag; they are sent with the
     * uid and text id from the event.
     */
    fun onEvent(event: PaiGreetEvent) {
        if (event.tag == "DatingHomeActivity") {
            DatingHiUtil.sayHiDating(event.uid, event.notifytext_id)
        }
    }

    /**
     * A reward success reloads the whole page.
     */
    fun onEvent(event: RewardSuccessEvent?) {
        getData()
    }

    //解锁照片
    fun onEvent(msg: String?) {
        // The "unlock_img" string event runs the same gating with type 2 and no chat, so locked
        // non-VIP users see the open-membership dialog.
        if ("unlock_img" == msg) {
            unlockOption(false, 2)
        }
    }

    /**
     * 发送礼物成功，刷新数据
     */
    fun onEvent(event: GiftResultEvent?) {
        // Only isSuccess 1 reloads; a null event or any other value is ignored.
        if (event != null && event.isSuccess == 1)
            getData()
    }
}
