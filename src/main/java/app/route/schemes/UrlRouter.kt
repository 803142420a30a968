/*
 * Routes links that use the app's own scheme (the app_name_pinyin string) by their host: the first
 * RouteHandler whose canHandle accepts the host builds the intent. If the host is missing or no
 * handler claims it, a plain ACTION_VIEW intent is built instead. That fallback lives in the
 * companion, so other code can build view intents without an instance.
 */
package app.route.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.link.AllForumHandler
import app.link.BlackListHandler
import app.link.CcbHandler
import app.link.CcbRouteHandler
import app.link.CharmRankUrlHandler
import app.link.ChannelHandler
import app.link.ChatHandler
import app.link.EchuzhouCcbRoute as CityCcbRoute
import app.link.ClearChatRecordsRoute
import app.link.CollectVideoRoute
import app.link.CouponDetailRoute
import app.link.DatingHomeUrlHandler
import app.link.DatingRadarHandler
import app.link.FaceAuthUrlHandler
import link.FollowRouteHandler
import link.ForumRouteHandler
import link.HotRouteHandler
import link.LiveRouteHandler
import link.MallRouteHandler
import app.link.MatchmakerUrlHandler
import app.link.MeetVisitorHandler
import link.MineRouteHandler
import app.link.MiniVideoHandler
import app.link.MyCouponRoute
import app.link.MyGroupHandler
import app.link.MyMeetGiftHandler
import app.link.MyMeetHandler
import app.link.MyTopicHandler
import app.link.NovelHandler
import link.NoticeRouteHandler
import link.OrderRouteHandler
import app.link.PaiPublishRoute
import app.link.PaiPublishVideoRoute
import app.link.PersonArticleRoute
import app.link.PlayedGamesRoute
import app.link.PowerfulSearchRoute
import app.link.PrivacyUserRoute
import app.link.ReadNovelsRoute
import link.ScoreRouteHandler
import link.SearchRouteHandler
import link.SettingRouteHandler
import link.ShopRouteHandler
import app.link.ThreadUrlHandler
import link.TopicRouteHandler
import link.UserRouteHandler
import app.link.VideoDetailHandler
import app.link.VideoListHandler
import app.link.VideoListRoute
import link.VipRouteHandler
import link.WalletRouteHandler
import app.link.WebViewHandler
import app.link.YunInfoHandler
import app.router.RouteHandler
import router.SchemeHandler
import com.pelmevex.app173583.R

class UrlRouter : SchemeHandler() {

    @JvmField
    val handlers: ArrayList<RouteHandler> = ArrayList()

    /**
     * The order matters because the search stops at the first match, so a handler placed earlier
     * wins over any later one that accepts the same host.
     */
    init {
        handlers.add(MyCouponRoute())
        handlers.add(CouponDetailRoute())
        handlers.add(MatchmakerUrlHandler())
        handlers.add(DatingRadarHandler())
        handlers.add(CharmRankUrlHandler())
        handlers.add(MeetVisitorHandler())
        handlers.add(MyMeetHandler())
        handlers.add(MyMeetGiftHandler())
        handlers.add(DatingHomeUrlHandler())
        handlers.add(CcbRouteHandler())
        handlers.add(MiniVideoHandler())
        handlers.add(VideoListHandler())
        handlers.add(CollectVideoRoute())
        handlers.add(NovelHandler())
        handlers.add(ReadNovelsRoute())
        handlers.add(YunInfoHandler())
        handlers.add(UserRouteHandler())
        handlers.add(TopicRouteHandler())
        handlers.add(PlayedGamesRoute())
        handlers.add(WalletRouteHandler())
        handlers.add(PersonArticleRoute())
        handlers.add(MyTopicHandler())
        handlers.add(VipRouteHandler())
        handlers.add(PrivacyUserRoute())
        handlers.add(CityCcbRoute())
        handlers.add(MineRouteHandler())
        handlers.add(FaceAuthUrlHandler())
        handlers.add(SearchRouteHandler())
        handlers.add(MyGroupHandler())
        handlers.add(MallRouteHandler())
        handlers.add(PowerfulSearchRoute())
        handlers.add(ForumRouteHandler())
        handlers.add(ShopRouteHandler())
        handlers.add(ChatHandler())
        handlers.add(WebViewHandler())
        handlers.add(OrderRouteHandler())
        handlers.add(ThreadUrlHandler())
        handlers.add(AllForumHandler())
        handlers.add(NoticeRouteHandler())
        handlers.add(VideoListRoute())
        handlers.add(BlackListHandler())
        handlers.add(VideoDetailHandler())
        handlers.add(ScoreRouteHandler())
        handlers.add(CcbHandler())
        handlers.add(ChannelHandler())
        handlers.add(LiveRouteHandler())
        handlers.add(PaiPublishVideoRoute())
        handlers.add(PaiPublishRoute())
        handlers.add(FollowRouteHandler())
        handlers.add(HotRouteHandler())
        handlers.add(ClearChatRecordsRoute())
        handlers.add(SettingRouteHandler())
    }

    override fun canHandle(context: Context, scheme: String): Boolean {
        // Only the app's own scheme is accepted; other schemes are left to other SchemeHandlers.
        return context.getString(R.string.app_name_pinyin) == scheme
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        //获取host部分
        val mHost = Uri.parse(url).host
        //如果符合自定义跳转链接规则，交给RouteHandler处理
        if (mHost != null) {
            // If the host is present but no handler accepts it, the loop ends and the fallback
            // below runs.
            for (handler in handlers) {
                if (handler.canHandle(context, mHost)) {
                    // A matching handler's result is returned as is, even null, so the fallback
                    // never runs after a match.
                    return handler.createIntent(context, url, bundle)
                }
            }
        }
        //其他情况，尝试交给系统view intent处理
        return resolveViewIntent(context, url, bundle)
    }

    companion object ViewIntentResolver {

        /**
         * Returns the companion itself, for callers that want it as an object.
         */
        val resolver get() = this

        /**
         * Same as resolveViewIntent under the name the instance method uses.
         */
        fun createIntent(context: Context, url: String, bundle: Bundle?) = resolveViewIntent(context, url, bundle)

        /**
         * Builds an ACTION_VIEW intent for the url and returns it only if some activity can handle
         * it.
         */
        fun resolveViewIntent(context: Context, url: String, bundle: Bundle?): Intent? {
            val uri = Uri.parse(url)
            //启动模式为SingleTop
            val singleTop =
                if (uri.isHierarchical)
                    // getBooleanQueryParameter throws on opaque URIs, so it is only called when
                    // the URI is hierarchical.
                    uri.getBooleanQueryParameter("single_top", false)
                else
                    false
            //启动为新任务栈中
            val newTask =
                if (uri.isHierarchical)
                    uri.getBooleanQueryParameter("new_task", false)
                else
                    false

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (singleTop) {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // Extras and the package restriction are added only after an activity is known to
            // resolve.
            if (intent.resolveActivity(context.packageManager) != null) {
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                val scheme = context.getString(R.string.app_name_pinyin)
                // A url that starts with the app's own scheme is pinned to this package, so the
                // view intent opens in this app rather than another one.
                if (url.startsWith(scheme)) {
                    intent.setPackage(context.packageName)
                }
                return intent
            } else {
                // When nothing resolves, a toast asks the user to update to the latest version and
                // null is returned.
                Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT)
                    .show()
                return null
            }
        }
    }
}
