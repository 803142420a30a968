/*
 * Handles the live room's WebSocket side: it opens OkHttp sockets, turns incoming text messages
 * into typed entities posted on the application bus, and checks whether a barrage message is
 * already in a list. Subscribers on MyApplication.getBus() receive whatever dispatchMessage
 * parses.
 */
package app.live

import com.alibaba.fastjson.JSON
import com.pelmevex.app173583.MyApplication
import com.pelmevex.app173583.entity.live.LiveBarrageEntity
import com.pelmevex.app173583.entity.live.LiveBulletEntity
import com.pelmevex.app173583.entity.live.LiveGiftEntity
import com.pelmevex.app173583.entity.live.LiveOtherEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object LiveWebSocketHelper {

    fun dispatchMessage(message: String){
        try {
            // Each message must hold an ext object containing type and data; a missing key makes
            // org.json throw, which the catch below logs, and the message is dropped.
            val jsonObject = JSONObject(message).getJSONObject("ext")
            val type: String? = jsonObject?.getString("type")
            val data: String = jsonObject?.getJSONObject("data").toString()
            // A type other than the three listed is ignored, with nothing posted.
            if (type != null) {
                // -1: bullet, -2: gift, -3: other room events
                when(type){
                    "-1" -> {
                        val entity: LiveBulletEntity = JSON.parseObject(data, LiveBulletEntity::class.java)
                        MyApplication.getBus().post(entity)
                    }
                    "-2" -> {
                        val entity: LiveGiftEntity = JSON.parseObject(data, LiveGiftEntity::class.java)
                        MyApplication.getBus().post(entity)
                    }
                    "-3" -> {
                        val entity: LiveOtherEntity = JSON.parseObject(data, LiveOtherEntity::class.java)
                        MyApplication.getBus().post(entity)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun createWebSocket(mWbSocketUrl: String, wsListener: WebSocketListener):WebSocket?{
        // A new client is built on every call; the 5-second ping keeps the socket alive and lets
        // OkHttp fail it once pongs stop arriving.
        val client = OkHttpClient.Builder()
                .pingInterval(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

        val request = Request.Builder().url(mWbSocketUrl).build()
        // newWebSocket starts connecting asynchronously at once, and opens, messages, failures and
        // closes are all delivered to wsListener.
        return client.newWebSocket(request, wsListener)
    }

    // Only the last 11 entries are searched, newest first.
    fun containsMessage(msgId:Int?, adapterData:List<LiveBarrageEntity>?):Boolean{
        val size = adapterData?.size ?: 0
        if (size > 0) {
            var start = size - 1
            // With 15 entries start becomes 4, so indices 14 down to 4 are checked; with 5 entries
            // it becomes 0 and all are checked; null or empty data returns false.
            start = if (start > 10) start - 10 else 0
            var i = size - 1
            while (i >= start) {
                val joinMsgEntity: LiveBarrageEntity? = adapterData?.get(i) 
                if (msgId == joinMsgEntity?.id) {
                    return true
                }
                i--
            }
        }
        return false
    }
}
