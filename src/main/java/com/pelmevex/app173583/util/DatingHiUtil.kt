/*
 * Helpers for the dating feature that wrap asynchronous API calls: loading the Hi list for a user,
 * prompting for a nickname change in meet mode, and sending a Hi. Each request is enqueued and its
 * outcome handled in an HttpCallback. The nickname and Hi paths read the current activity when
 * called and use it later to show dialogs and toasts or start screens once the response arrives. A
 * preference flag stops the nickname request after the user has answered the dialog once.
 */
package com.pelmevex.app173583.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.My.EditDatingNameActivity
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity
import com.pelmevex.app173583.entity.home.NameInfoEntity
import com.pelmevex.app173583.entity.pai.PaiHiEntity
import com.pelmevex.app173583.wedgit.dialog.PayTipDialog
import com.qianfan.qfim.core.QfImClient.MessageListener
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.AppContextHolder
import com.wangjing.utilslibrary.StringUtil
import app.api.MeetApi
import app.api.PaiFriendApi
import chat.ChatMessageSender
import callback.HttpCallback
import network.ApiClient
import config.UserConfig
import retrofit2.Call
import prefs.AppPreferences

/**
 * 读取 Hi 数据公共封装
 */
object DatingHiUtil {

    /**
     * 获取 Hi 数据
     */
    fun fetchHiData(mUid: Int, successResult: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, state: Int) -> Unit) {
        // The result reaches the lambda later through HiResultCallback, not before this call
        // returns.
        ApiClient.getInstance().create(PaiFriendApi::class.java)
                .getHiList(mUid)
                .enqueue(HiResultCallback(successResult))
    }

    /**
     * Hi 数据回调
     */
    class HiResultCallback(private val callback: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, state: Int) -> Unit) : HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
        /**
         * State codes passed to the lambda are 0 for success, 1 for another ret code with the
         * response, and 2 for a failed request with a null response.
         */
        override fun onAfter() {
        }

        override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
            callback(null, 2)
        }

        override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
            callback(response, 1)
        }

        override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
            callback(response, 0)
        }
    }

    /**
     * 检查是否需要修改昵称
     */
    fun showNameChangeDialog() {
        // The nickname check only runs in meet mode 1.
        if (UserConfig.getInstance().getMeetMode() == 1) {
            // 查询本地是否需要修改昵称
            val needRequest = AppPreferences.getInstance().getBoolean("needChangeMeetName", true)
            if (!needRequest) return
            // The activity is captured now and used when the response arrives.
            val activity = AppContextHolder.getCurrentActivity()
            ApiClient.getInstance().create(MeetApi::class.java)
                    .getNicknameInfo()
                    ?.enqueue(NameChangeCallback(activity))
        }
    }

    /**
     * 昵称修改回调
     */
    class NameChangeCallback(private val activity: Activity) : HttpCallback<BaseEntity<NameInfoEntity>>() {


        override fun onAfter() {
        }

        override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {
            // 接口请求失败，不做任何处理
        }

        override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
            // 接口请求失败，不做任何处理
        }

        override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
            // Elvis binds tighter than ==, so a missing response or need_change counts as 0 and no
            // dialog is shown.
            val needChangeName = response?.data?.need_change ?: 0 == 1
            if (needChangeName) {
                val dialog = Custom2btnDialog(activity)
                dialog.showInfo(activity.getString(R.string.attention)
                        , activity.getString(R.string.change_desc)
                        , activity.getString(R.string.go_change)
                        , activity.getString(R.string.countinue_use))

                // Both buttons clear the flag, so the prompt is not requested again whichever
                // choice is made.
                dialog.getOkButton().setOnClickListener {
                    AppPreferences.getInstance().putBoolean("needChangeMeetName", false)
                    dialog.dismiss()
                    val intent = Intent(activity, EditDatingNameActivity::class.java)
                    intent.putExtra("name", response?.data?.nickname)
                    // The list is cast to ArrayList to fit putStringArrayListExtra; a null list
                    // passes through as null.
                    intent.putStringArrayListExtra("list", response?.data?.list as java.util.ArrayList<String>?)
                    activity.startActivity(intent)
                }

                dialog.getCancelButton().setOnClickListener {
                    AppPreferences.getInstance().putBoolean("needChangeMeetName", false)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 发送 Hi 消息
     */
    fun sayHiDating(uid: Int, notifytextId: Int) {
        // The current activity is read at call time and reused in the callback, hence the
        // finishing and destroyed checks before the dialog is shown.
        val mContext = AppContextHolder.getCurrentActivity()
        ApiClient.getInstance().create(PaiFriendApi::class.java)
                .sayHi(uid, notifytextId, 1).enqueue(object : HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    override fun onAfter() {}

                    override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?, httpCode: Int) {}

                    override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {}

                    override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {

                        // 发送Hi成功的文案提示
                        val toastMessage: String = response?.data?.say_hi_alert ?: ""
                        // The dialog only appears when the server supplies say_hi_alert text and
                        // the activity is still alive; the lambda passed to it starts
                        // PayMakeFriendsActivity.
                        if (!StringUtil.isEmpty(toastMessage) && !mContext.isFinishing && !mContext.isDestroyed) {
                            PayTipDialog(mContext,
                                    3, toastMessage) {
                                mContext.run {
                                    val intent = Intent(this, PayMakeFriendsActivity::class.java)
                                    startActivity(intent)
                                }
                            }.show()
                        }
                        // Outside meet mode 1, a response carrying a non-empty message is also
                        // sent as a chat message, and the send result is ignored.
                        if (UserConfig.getInstance().getMeetMode() != 1) {
                            response?.run {
                                if (response.data != null) {
                                    if (response.data.message != null && response.data.message.isNotEmpty()) {
                                        ChatMessageSender.sendChatMessage(response.data, object : MessageListener {
                                            override fun onSendFailed(message: QfMessage, code: Int, reason: String) {
                                            }

                                            override fun onSendSuccess(message: QfMessage) {
                                            }
                                        })
                                    }
                                }
                            }
                        }
                        // The success toast is shown on every successful response, even when the
                        // alert dialog was shown as well.
                        Toast.makeText(mContext, mContext.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()

                    }
                })
    }

}
