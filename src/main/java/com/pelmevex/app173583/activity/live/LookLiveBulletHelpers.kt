/*
 * Merges a page of bullets into the activity. Unseen ids become barrage entries grouped into
 * bulletMap by play second, and playTime and currentPage advance. In mode 1 the entries are also
 * collected and shown on the main thread, and another fetch is scheduled ten seconds later.
 */
package com.pelmevex.app173583.activity.live

import app.live.JobHelper
import app.live.LiveTrackHelper
import com.pelmevex.app173583.entity.live.LiveBarrageEntity
import com.pelmevex.app173583.entity.live.LiveBulletEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LookLiveActivity.appendBullets(data: MutableList<LiveBulletEntity>, tempBulletData: Ref.ObjectRef<MutableList<LiveBarrageEntity>>) {
	val itemCount = data.size
	for (i in 0 until itemCount) {
		val data1 = data[i]
		// Ids already in the adapter are skipped, but if the skipped one is the last item it still
		// updates playTime below.
		if (adapter?.getBulletIds()?.contains(data1.id) != true) {
			var level = ""
			try {
				if (data1.user?.tags?.groups?.isEmpty() == false) {
					level = data1.user?.tags?.groups?.get(0)?.text ?: ""
					// only level badges ("LV"/"lv") are shown
					level = if (level.contains("LV").or(level.contains("lv"))) {
						level
					} else {
						""
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			val liveBulletEntity = LiveBarrageEntity(
				data1.id, liveNo, data1.room_id, level, data1.user?.username, data1.content, "", "", 0, data1.user?.uid
			)
			if (mode == 1) {
				tempBulletData.element.add(liveBulletEntity)
			}
			// bullets are grouped by play time in seconds
			val time = (data1.play_time?.div(1000) ?: 0).toLong()
			if (bulletMap.containsKey(time)) {
				val list = bulletMap[time]
				list?.add(liveBulletEntity)
				bulletMap[time!!] = list!!
			} else {
				bulletMap[time] = arrayListOf(liveBulletEntity)
			}
		}
		if (i == itemCount - 1) {
			val time = data1.play_time ?: 0
			playTime = time
		}
	}
	try {
		val parm = arrayListOf<Long>()
		parm.addAll(bulletMap.keys)
		// currentPage takes the second-to-last key in the map's iteration order; with one key or
		// none it is left unchanged.
		if (parm.size > 1) {
			currentPage = parm[parm.size - 2]
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
	withContext(Dispatchers.Main) {
		JobHelper.cancel(optimizationJob)
		if (mode == 1) {
			LiveTrackHelper.addBarrages(this@appendBullets, tempBulletData.element, this@appendBullets.adapter, binding.rvChatLooklive, this@appendBullets.mHandler, true)
			mHandler?.postDelayed({
				this@appendBullets.getBulletData()
			}, 10000)
		}
	}
}
