/*
 * Shared lookup from em group id to group name; an unset map or an unknown id gives an empty
 * string.
 */
package com.pelmevex.app173583.qfim.sync

object GroupNameCache {

    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String{
        return groupNames?.let {
            if(it.containsKey(emGroupId)){
                it[emGroupId] as String
            }else{
                ""
            }
        }?: ""
    }
}
