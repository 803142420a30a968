/*
 * Handles the paipublish host by checking four gates in order: login, permission check 2,
 * face-auth limit 2, and a current activity. Any failing gate returns null and opens nothing. A
 * text-only link opens PaiPublishActivity directly in long-press text mode. Otherwise the route
 * configures the shared PhotoConfig picker, and the publisher is opened only from the picker's
 * selection callback, which passes along the picked list. Null is returned on every path.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import account.UserManager
import app.router.RouteHandler
import com.pelmevex.app173583.activity.Pai.PaiPublishActivity
import com.pelmevex.app173583.util.NavigationUtil
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.util.CameraHelper
import com.qianfanyun.base.util.CheckPermissionUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.AppContextHolder
import photo.PhotoConfig
import picker.PhotoPicker
import java.io.Serializable

class PaiPublishRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            NavigationUtil.startLogin(context)
            return null
        }
        val permission = CheckPermissionUtil.checkPermission(context, 2)
        if (!permission) return null
        // 是否受人脸认证限制
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }

        // Without a foreground activity nothing is opened, even though a context was passed in.
        if (AppContextHolder.getCurrentActivity() == null) {
            return null
        }
        //通过url判断是否是长按入口进去
        if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("long_click_publish_text", true)
            intent.putExtra("content", NavigationUtil.getContentQueryParam(uri))
            context.startActivity(intent)
        } else {
            // show_take_photo defaults to true, so only an explicit false hides the camera entry.
            val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
            // -1 is used when the PAI camera setting defaults to the front camera, and 0
            // otherwise; the value is passed to setCameraMode.
            val cameraMode = when (CameraHelper.isFrontDefaultType(CameraConfig.CAMERA_USE_MODE.PAI)) {
                true -> -1
                false -> 0
            }
            // Up to 9 images or videos can be picked, all media types are shown, and the
            // original-size option is hidden.
            PhotoConfig.getInstance()
                .setCameraMode(cameraMode)
                .setLimitCount(9)
                .setShowOriginal(false)
                .setMediaType(PhotoPicker.Options.MediaType.TYPE_IMG_VIDEO)
                .setMediaSelectType(PhotoPicker.Options.SelectType.MEDIA_SELECT_TYPE_ALL)
                .setMediaDisplayType(PhotoPicker.Options.DisplayType.MEDIA_DISPLAY_TYPE_ALL)
                .setShowTakeCamera(showTakePhoto)
                .setOnSelectedListener { result ->
                    if (result.size > 0) {
                        val intent = Intent(context, PaiPublishActivity::class.java)
                        intent.putExtra(
                            "content",
                            NavigationUtil.getContentQueryParam(uri)
                        )
                        intent.putExtra("BEFORESELECTLIST", result as Serializable)
                        context.startActivity(intent)
                    }
                }

        }


        // Null even on success, since any activity is started either here or from the listener.
        return null
    }
}
