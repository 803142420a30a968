/*
 * Retrofit endpoint that sends em group ids as repeated array query parameters and returns a
 * GroupIdsEntity wrapped in a BaseEntity.
 */
package com.pelmevex.app173583.qfim.sync

import com.pelmevex.app173583.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupIdsApi {

    // 获取群组id
    @GET("chatgroup/im-group-ids")
    fun getGroupIds(@Query("huanxin_group_ids[]") emGroupIds: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
