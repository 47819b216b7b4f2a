package com.zensavik.dia.tools.rk

import android.view.View

/**
 * Sets a click listener that disables the view while [action] runs and re-enables it after [time]
 * milliseconds, so repeated taps are ignored.
 */
fun View.onDebouncedClick(time: Long = 600L, action: (View) -> Unit) {
    setOnClickListener { view ->
        view.isClickable = false
        action(view)
        view.postDelayed({ view.isClickable = true }, time)
    }
}
