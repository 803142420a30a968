/*
 * Handles an incoming gift message for the live screen. A gift whose id the chat adapter already
 * holds is ignored. Otherwise the gift may be animated, updates the gift-user row and is appended
 * to the chat as a barrage.
 */
package com.pelmevex.app173583.activity.live

import app.live.LiveTrackHelper
import app.live.LiveWebSocketHelper
import com.pelmevex.app173583.entity.live.LiveGiftEntity
import account.UserManager

internal fun LookLiveActivity.showGift(data: LiveGiftEntity) {
	val msgId = data.id
	if (!LiveWebSocketHelper.containsMessage(msgId, adapter?.getGiftIds())) {
		// no animation for gifts sent by the current user
		if (data.send_user?.uid != UserManager.getInstance().getUid()) {
			LiveTrackHelper.showGiftAnimation(data.send_user?.avatar, data.send_hint, data.send_user?.username, data.cover, data.num?.toInt(), supportFragmentManager)
		}
		if (data.send_user != null) {
			LiveTrackHelper.addGiftUser(this, data.send_user!!, giftUserList, giftUserAdapter)
			scrollToLeft()
		}
		// Sender fields may be null; each one is passed on as null rather than the barrage being
		// skipped.
		val entity = LiveTrackHelper.buildGiftBarrages(
			msgId,
			data.room_id,
			data.send_user?.username,
			data.send_user?.tags?.groups?.getOrNull(0)?.text,
			data.send_hint,
			data.num,
			data.cover,
			data.send_user?.uid
		)
		LiveTrackHelper.addBarrages(this, entity, adapter, binding.rvChatLooklive, mHandler)
	}
}
