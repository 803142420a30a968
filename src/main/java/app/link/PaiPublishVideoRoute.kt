/*
 * Handles the paipublishvideo host after the same login, permission and face-auth gates as the
 * plain publish route. A link with an images JSON array or a video value opens PaiPublishActivity
 * with a PaiNetFileEntity of network files; images take priority, and both need type 0. Otherwise
 * PhotoConfig is configured with a camera mode and a limit chosen by type. The picker's selection
 * callback hands the picks to routePublish, which uses openForumPublish when the forum version
 * isn't 1.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import account.UserManager
import app.router.RouteHandler
import com.alibaba.fastjson.JSON
import com.pelmevex.app173583.activity.Pai.PaiPublishActivity
import com.pelmevex.app173583.entity.PaiNetFileEntity
import com.pelmevex.app173583.newforum.activity.NewForumPublishActivity
import com.pelmevex.app173583.util.NavigationUtil
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraHelper
import com.qianfanyun.base.util.CheckPermissionUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.StringUtil
import config.UserConfig
import photo.PhotoConfig
import java.io.Serializable

class PaiPublishVideoRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            NavigationUtil.startLogin(context)
            return null
        }

        // Permission check 1 is used here, versus 2 in the paipublish route, while the face-auth
        // check below uses 2 in both.
        val permission = CheckPermissionUtil.checkPermission(context, 1)
        if (!permission) return null

        // 是否受人脸认证限制
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }

        // photo_first defaults to true and album to false; album=true hides videos in the picker
        // through setShowVideo(!album).
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)

        val album = uri.getBooleanQueryParameter("album", false)

        // images is read as a JSON array of strings. A null result or an empty list falls through
        // to the video check.
        val images = JSON.parseArray(uri.getQueryParameter("images"), String::class.java)

        val vod_video = uri.getQueryParameter("video")

        if (images != null && images.size > 0) {
            // A missing or non-numeric type opens nothing, so a link with images
            // must carry a numeric type.
            val type = uri.getQueryParameter("type")?.toIntOrNull()
            // Example: images=["a","b"]&type=0 opens the publisher with both URLs, while the same
            // link with type=1 does nothing.
            if (type != null && type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val paiNetFileEntity = PaiNetFileEntity()
                paiNetFileEntity.files = images
                // The entity type is 0 in the images branch and 2 in the video branch.
                paiNetFileEntity.type = 0
                intent.putExtra("content", NavigationUtil.getContentQueryParam(uri))
                intent.putExtra("NETFILEDATA", paiNetFileEntity)
                context.startActivity(intent)
            }
        } else if (!StringUtil.isEmpty(vod_video)) {
            // As in the images branch, anything but a numeric type of exactly 0 opens nothing.
            val type = uri.getQueryParameter("type")?.toIntOrNull()
            if (type != null && type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val paiNetFileEntity = PaiNetFileEntity()
                paiNetFileEntity.video = vod_video
                paiNetFileEntity.type = 2
                intent.putExtra("content", NavigationUtil.getContentQueryParam(uri))
                intent.putExtra("NETFILEDATA", paiNetFileEntity)
                context.startActivity(intent)
            }
        } else {
            // A non-zero or non-numeric type uses the forum camera setting; type 0 or no type uses
            // the PAI one.
            // -1 means front camera by default, 0 otherwise.
            var showCamera = 0
            if (uri.getQueryParameter("type") != null) {
                val type = uri.getQueryParameter("type")!!.toIntOrNull()
                if (type != 0) {
                    showCamera = if (CameraHelper.isFrontDefaultType(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                        -1
                    } else {
                        0
                    }
                } else {
                    showCamera = if (CameraHelper.isFrontDefaultType(CameraConfig.CAMERA_USE_MODE.PAI)) {
                        -1
                    } else {
                        0
                    }
                }
            } else {
                showCamera = if (CameraHelper.isFrontDefaultType(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    -1
                } else {
                    0
                }
            }
            // The limit follows the same split as the camera choice. A type that is present and
            // not 0 (for example type=1 or type=x) takes the user's configured forum image limit,
            // while type=0 or no type caps the pick at 9.
            PhotoConfig.getInstance()
                .setCameraMode(showCamera)
                .setLimitCount(
                    when (uri.getQueryParameter("type") != null) {
                        true -> {
                            val type = uri.getQueryParameter("type")!!.toIntOrNull()
                            if (type != 0) {
                                UserConfig.getInstance().getForumImageLimit()
                            } else {
                                9
                            }
                        }
                        false -> 9
                    }
                )
                .setShowVideo(!album)
                .setShowImgFirst(photoFirst)
                .setShowOriginal(false)
                .setOnSelectedListener { result ->
                    routePublish(result, uri, context)
                }

        }
        // Null on every path; activities are started here or from routePublish.
        return null
    }

    /**
     * No type opens the Pai publisher without the content extra. Type 0 opens it with content. Any
     * other type opens the forum editor with the picked files, its board by forum version.
     */
    fun routePublish(result: List<FileEntity>, uri: Uri, context: Context) {
        if (null != uri.getQueryParameter("type")) {
            // routePublish reads the uri again itself. A non-numeric type becomes null and is
            // treated like a non-zero type.
            val type = uri.getQueryParameter("type")?.toIntOrNull()
            if (type == null || type != 0) {
                //判断是新版论坛还是老版论坛
                if (UserConfig.getInstance().getForumVersion() == 1) {
                    // A fid in the query overrides the default. Example: fid=12 opens board 12,
                    // and no fid opens the configured default fid.
                    var fid: Int = UserConfig.getInstance().getDefaultFid()
                    if (!StringUtil.isEmpty(uri.getQueryParameter("fid"))) {
                        fid = Integer.valueOf(uri.getQueryParameter("fid"))
                    }
                    NewForumPublishActivity.navToActivityWithFid(context, fid, result)
                } else {
                    // Any forum version other than 1 goes through openForumPublish, which adds
                    // face-auth check 0.
                    openForumPublish(result, uri, context)
                }
            } else {
                // type=0 passes the picks along with the content query parameter.
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", NavigationUtil.getContentQueryParam(uri))
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Old forum version: the editor of the query fid, otherwise of the configured default.
     */
    fun openForumPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        val fid = uri.getQueryParameter("fid")
        if (!StringUtil.isEmpty(fid)) {
            // This check is made only on the openForumPublish path; the version-1 branch of
            // routePublish does not call isLimited(0).
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            // fid was checked as non-empty above, so the !! holds.
            NewForumPublishActivity.navToActivityWithFid(context, fid!!.toInt(), result)
        } else {
            // 是否受人脸认证限制
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            NewForumPublishActivity.navToActivityWithFid(context, UserConfig.getInstance().getDefaultFid(), result)
        }
    }
}
