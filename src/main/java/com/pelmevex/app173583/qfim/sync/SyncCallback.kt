/*
 * Reports a pass or fail result through one boolean callback method.
 */
package com.pelmevex.app173583.qfim.sync

interface SyncCallback {

    fun onResult(isSuccess: Boolean)
}
