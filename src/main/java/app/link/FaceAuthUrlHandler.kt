/*
 * Handles "user_face_authentication" links without returning an intent: a logged-in user triggers
 * a MakeFriendsApi request, and its callback chooses where to go from the returned status. A
 * logged-out user is sent to login. All navigation happens as a side effect, either at once or
 * later when the response arrives.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.router.RouteHandler
import com.pelmevex.app173583.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app173583.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app173583.util.NavigationUtil
import com.pelmevex.app173583.wedgit.dialog.CommonDialog
import com.qianfan.baidu.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.AppContextHolder
import callback.HttpCallback
import api.MakeFriendsApi
import network.ApiClient
import account.UserManager
import retrofit2.Call

class FaceAuthUrlHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // The request is only queued here; the screen or dialog is shown later by
            // FaceAuthCallback, not by the caller of createIntent.
            ApiClient.getInstance()
                .create(MakeFriendsApi::class.java)
                .page(0).enqueue(FaceAuthCallback(context))
        } else {
            NavigationUtil.startLogin(context)
        }
        // Always null, on both branches, because any navigation is done directly rather than
        // through a returned intent.
        return null
    }

    /**
     * Keeps the Context so it can start activities or show a dialog once the response arrives.
     */
    class FaceAuthCallback(private val context: Context) :
        HttpCallback<BaseEntity<FaceAuthResultEntity?>?>() {
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity?>?) {
            // Status -1 opens the identification form and 1 shows a notice dialog; any other
            // value, including a null response or null data, falls through to the verified result
            // screen.
            if (response?.data?.status == -1) {
                // 去认证
                context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            } else if (response?.data?.status == 1) {
                // 身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。
                val dialog = CommonDialog.create(
                    context
                )
                // The dialog is created before being configured so that the confirm listener can
                // capture it and dismiss it.
                dialog.setTitle("提醒")
                    .setMessage("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .setConfirmText("好的").setConfirmColor(
                        context.getResources().getColor(R.color.color_4B8DFF)
                    )
                    .setConfirmListener { view: View? ->
                        dialog.dismiss()
                    }
                dialog.show()
            } else {
                context.startActivity(Intent(context, VerifiedResultActivity::class.java))
            }
        }

        /**
         * Failures, other return codes and completion are left empty, so in those cases nothing is
         * shown.
         */
        override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity?>?>?, t: Throwable?, httpCode: Int) {
        }

        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity?>?, ret: Int) {
        }

        override fun onAfter() {
        }
    }
}
