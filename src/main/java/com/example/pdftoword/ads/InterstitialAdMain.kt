/*
 * Holds one process-wide interstitial for the main ad unit. loadInterstitialAd fetches it when the
 * network is up, and showInterstitialAdNew displays it and parks the caller's action in
 * onCloseCallback. The full-screen callbacks run that action on dismiss or show failure, then
 * clear the ad and reload it, so a new ad is requested after each close. The pending callback, the
 * retry counter and adShown live in the companion and are shared by all calls.
 */
package com.example.pdftoword.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.pdftoword.utils.isNetworkAvailable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.evtavo.office.officereader.R

open class InterstitialAdMain {

    companion object {

        /**
         * Volatile together with the synchronized block below gives double-checked creation, so
         * concurrent first calls get the same instance.
         */
        @Volatile
        private var instance: InterstitialAdMain? = null
        var onCloseCallback: (() -> Unit)? = null
        /**
         * Counts load failures. Nothing here resets it, so once two retries are used up, later
         * failures no longer trigger a reload.
         */
        var counter = 0
        var adShown = false //flag to show only one AD
        fun getInstance(): InterstitialAdMain {

            return instance ?: synchronized(this) {
                instance ?: InterstitialAdMain().also { instance = it }
            }
        }
    }

    var mInterstitialAd: InterstitialAd? = null
        private set

    fun loadInterstitialAd(context: Context) {
        if (isNetworkAvailable(context)) {
            val id = context.getString(R.string.interstitialMainId)
            InterstitialAd.load(context, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        OpenApp.setInterstitialShown(false)


                        // Example: on the first failure counter goes from 0 to 1 and reloads; on
                        // the second it goes from 1 to 2 and reloads; the third failure finds 2
                        // and only releases the pending action.
                        if (counter == 2) {

                            // The pending action, if any, also runs on failure, so a caller
                            // waiting on it still proceeds.
                            onCloseCallback?.invoke()
                        } else {

                            counter++

                            onCloseCallback?.invoke()

                            loadInterstitialAd(context)

                        }

                        adShown = false

                    }


                    override fun onAdLoaded(ad: InterstitialAd)

                    {

                        mInterstitialAd = ad
                        mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {

                                    onCloseCallback?.invoke()

                                    OpenApp.setInterstitialShown(false)

                                    // Cleared before reloading, so showInterstitialAdNew takes its
                                    // load branch until the new ad arrives.
                                    mInterstitialAd = null

                                    loadInterstitialAd(context)

                                    Log.e("InterstiatialReload", "Reloaded___")

                                    adShown = false
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                    OpenApp.setInterstitialShown(false)

                                    super.onAdFailedToShowFullScreenContent(adError)

                                    onCloseCallback?.invoke()

                                    adShown = false

                                }

                                override fun onAdShowedFullScreenContent() {

                                    OpenApp.setInterstitialShown(true)

                                    super.onAdShowedFullScreenContent()

                                    adShown = true

                                }
                            }
                        Log.e("Interstitial____", "AdLoaded____")

                    }
                })
        }
    }


    fun showInterstitialAdNew(activity: Activity, onAction: (() -> Unit)? = null)

    {
        if (mInterstitialAd != null) {
            // adShown prevents calling show while an ad is already on screen, but the callback
            // below is still replaced.
            if (!adShown) {
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(activity)
                }
            }
            // Wrapped so the action runs and the slot is then cleared. It is invoked by dismiss,
            // by show failure or by load failure.
            onCloseCallback = {

                onAction?.invoke()

                onCloseCallback = null
            }
        }

        else {
                // No ad is ready, so this starts a load for a later call and runs the action at
                // once instead of waiting.
                loadInterstitialAd(activity)

                onAction?.invoke()
        }
    }

}
