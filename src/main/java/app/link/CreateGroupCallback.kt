/*
 * Receives the server's answer on whether the user may create a group chat. On a success that
 * carries data, it clears the stored temporary group avatar and opens NewGroupActivity with the
 * limit, max and now values. The progress dialog passed in is dismissed in onAfter, and also in
 * onFail if it is still showing.
 */
package app.link

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import com.pelmevex.app173583.activity.Chat.NewGroupActivity
import com.pelmevex.app173583.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call
import prefs.AppPreferences

/**
 * 判断是否能创建群聊
 */
class CreateGroupCallback(private val context: Context, private val dialog: ProgressDialog) : HttpCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>>() {

    /**
     * A response without data is ignored. Any exception while reading the data or starting the
     * activity is printed and swallowed.
     */
    override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?) {
        try {
            if (response?.data != null) {
                // Resets the tempGroupAvatar preference to an empty string before the new group
                // screen opens.
                AppPreferences.getInstance().putString("tempGroupAvatar", "")
                val intent = Intent(context, NewGroupActivity::class.java)
                intent.putExtra("limit", response.data!!.limit)
                intent.putExtra("max", response.data!!.max)
                intent.putExtra("now", response.data!!.now)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFail(call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?>?, t: Throwable?, httpCode: Int) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Other return codes are not acted on here.
     */
    override fun onOtherRet(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?, ret: Int) {}
    override fun onAfter() {
        dialog.dismiss()
    }

}
