/*
 * Shows a star-rating dialog over the given activity. On submit the dialog closes first, and then
 * the rating decides between opening the store link in a viewing app and showing a thank-you
 * toast. Each createDialog call builds a new dialog instance.
 */
package com.example.pdftoword.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.RatingBar
import com.example.pdftoword.R

class RateDialog(private val activity: Activity) {

    // A rating of 4 or more opens the store page; a lower one is only thanked.
    fun createDialog() {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_rate_us)
        // The !! fails at once if the layout has no view with this id.
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)!!
        dialog.findViewById<Button>(R.id.submitRating)!!.setOnClickListener {
            dialog.dismiss()
            if (ratingBar.rating >= 4) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeLink())))
            } else {
                activity.showToast("Thanks for your feedback")
            }
        }
        dialog.show()
    }
}
