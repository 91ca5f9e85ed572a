package com.evtavo.office

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 1000L

// Taps within SAFE_CLICK_INTERVAL ms of the last accepted tap are ignored.
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = -SAFE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL) {
            lastClickTime = now
            onSafeClick(it)
        }
    }
}
