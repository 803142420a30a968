/*
 * Receives an Intent carrying a URI and routes it. If MainTabActivity already exists, the URI goes
 * to JumpHelper; otherwise StartActivity is started with the same URI. Either way, this activity
 * then closes itself.
 */
package com.pelmevex.app173583.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app173583.MainTabActivity
import com.pelmevex.app173583.util.JumpHelper
import com.wangjing.utilslibrary.AppContextHolder

class SchemeCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppContextHolder.isActivityExist(MainTabActivity::class.java)) {
            JumpHelper.jump(this , intent.data.toString(), false)
        } else {
            val intent = Intent(this, StartActivity::class.java)
            intent.data = getIntent().data
            startActivity(intent)
        }
        // Finishes in both branches, so this activity does not stay open.
        finish()
    }
}
