/*
 * Makes a button clickable again when run, which ends a delayed click lockout.
 */
package com.lornerel.live.service.widget

import android.view.View

class ShareResetRunnable( private val button: View) : Runnable {

    override fun run() {
        button.isClickable=true
    }

}
