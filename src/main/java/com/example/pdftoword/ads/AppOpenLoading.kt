/*
 * A full-screen white dialog used as a loading cover. It keeps the activity it was built with so
 * that dismissal can check that activity's state.
 */
package com.example.pdftoword.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.example.pdftoword.R

class AppOpenLoading(private val context: Activity) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_app_open_loading)
        window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    /**
     * Dismisses only while the dialog is showing and the owning activity isn't finishing. Any
     * exception thrown here is caught, so a late dismiss does not propagate.
     */
    override fun dismiss() {
        try {
            if (isShowing && !context.isFinishing) super.dismiss()
        } catch (e: java.lang.Exception) {
            e.message
        }
    }
}
