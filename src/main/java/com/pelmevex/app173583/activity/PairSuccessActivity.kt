/*
 * Shows a result screen for another user. It reads that user's id, name, avatar and profile
 * details from the launching Intent, then shows both avatars and a bold nickname inside localized
 * text. The chat button either sends a greeting through MeetApi.sayHi or opens ChatActivity with
 * the stored details, depending on UserConfig's meet chat mode. The fields filled in init are the
 * only state that both paths read later.
 */
package com.pelmevex.app173583.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import app.api.MeetApi
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.Chat.ChatActivity
import com.pelmevex.app173583.databinding.ActivityPairsuccessBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoader
import com.wangjing.utilslibrary.ClickUtil
import userdata.UserDataUtils
import callback.HttpCallback
import network.ApiClient
import config.UserConfig
import imageurl.ImageUrlUtils
import retrofit2.Call

class PairSuccessActivity : BaseActivity() {
    /**
     * Defaults to 0 when the Intent has no uid extra; it is sent as an Int to sayHi and as a
     * String to ChatActivity.
     */
    private var uid = 0
    private var isJoin = 0
    private var nickname: String? =null
    private var userAvater: String? =null
    private var age: String? =null
    private var distance: String? =null
    private var height: String? =null

    // Inflates the layout reflectively and sets its root as the content view
    private val binding: ActivityPairsuccessBinding by lazy {
        val inflated = ActivityPairsuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPairsuccessBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        // The extras are read once here; a string extra stays null when it is absent.
        uid = intent.getIntExtra("uid",0)
        nickname = intent.getStringExtra("name")
        userAvater = intent.getStringExtra("avatar")
        isJoin = intent.getIntExtra("isJoin",0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")
        ImageLoader.display(binding.ivMyPairsuccess, ImageUrlUtils.relpaceJING(UserDataUtils.getInstance().faceurl))
        ImageLoader.display(binding.ivOtherPairsuccess, ImageUrlUtils.relpaceJING(userAvater))
        // The nickname is HTML-escaped before it goes into the markup, so characters such as < or
        // & in it show as text instead of being read as tags.
        val htmlStr: String = resources.getString(R.string.you_and) + " <b><font>"+nickname?.let { TextUtils.htmlEncode(it) }+"</font></b> "+ resources.getString(R.string.double_like)
        binding.tvContent.text = Html.fromHtml(htmlStr)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvChat.setOnClickListener {
            // Drops taps that ClickUtil judges to come too quickly after the previous one.
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            // 未登陆
            if (!UserDataUtils.getInstance().isLogin()) {
                // A user who is not logged in goes to the login screen, and the tap ends here
                // without opening a chat.
                startActivity(Intent(mContext, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Mode 1 sends a greeting in place with a request; any other mode opens the chat
            // screen.
            if (UserConfig.getInstance().getMeetChatMode()==1){
                sendMsg()
            }else{
                val intent = Intent(mContext, ChatActivity::class.java)
                // uid is passed as a String while is_join stays an Int, so the receiver has to
                // read each one with the matching getter.
                intent.putExtra("uid", uid.toString())
                intent.putExtra("nickname", nickname)
                intent.putExtra("headimagename", userAvater)
                intent.putExtra("isFromPaiFriend", true)
                intent.putExtra("is_join", isJoin)
                intent.putExtra("age", age)
                intent.putExtra("distance", distance)
                intent.putExtra("height", height)
                startActivity(intent)
            }
        }
        binding.close.setOnClickListener {
            finish()
        }
    }

    fun sendMsg(){
        // Only success gives feedback, a toast; failures and other return codes leave the screen
        // unchanged.
        val call: Call<BaseEntity<Any>>? = ApiClient.getInstance().create(MeetApi::class.java).sayHi(uid)

        call?.enqueue(object : HttpCallback<BaseEntity<Any>>() {
            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext,resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }

            override fun onFail(call: Call<BaseEntity<Any>>?, throwable: Throwable?, i: Int) {

            }

            override fun onOtherRet(bData: BaseEntity<Any>?, ret: Int) {
            }

            override fun onAfter() {
            }
        })
    }

    override fun setAppTheme() {
    }
}
