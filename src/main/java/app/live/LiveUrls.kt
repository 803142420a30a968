/*
 * Builds the live endpoint strings once, when this file's class is first loaded, by appending
 * fixed paths to HostManager.HOST; the JvmName lets Java code reach them through LiveUrls.
 */
@file:JvmName("LiveUrls")

package app.live

import com.pelmevex.app173583.base.retrofit.HostManager

@JvmField
val host = HostManager.HOST

/**
 * These are vars, so reassigning one changes that endpoint for every later caller, but a later
 * change to HOST does not rebuild them.
 */
var viewUrl = host + "live/live/view"
var createUrl = host + "live/live/create"
var updateUrl = host + "live/live/update"
var deleteUrl = host + "live/live/delete"

var productIndexUrl = host + "live/product/index"
var productCreateUrl = host + "live/product/create"
var productDeleteUrl = host + "live/product/delete"

var roomEnterUrl = host + "live/room/enter"
var roomExitUrl = host + "live/room/exit"
var roomBulletUrl = host + "live/room/bullet"
var roomLikeUrl = host + "live/room/like"
var roomViewBulletUrl = host + "live/room/view-bullet"
