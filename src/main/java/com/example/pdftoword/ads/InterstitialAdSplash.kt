/*
 * Same pattern as the main interstitial, but for the splash ad unit, with its own singleton and
 * companion state. loadInterstitialAd fetches one ad when the network is up. showInterstitialAdNew
 * shows it if ready and stores the caller's action in onCloseCallback, which the dismiss or
 * show-failure callbacks then run. Nothing here reloads: a failed load is not retried and a
 * dismissed ad is simply dropped, so a fresh ad needs another explicit loadInterstitialAd call.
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

class InterstitialAdSplash {

    companion object {
        @Volatile
        private var instance: InterstitialAdSplash? = null
        var onCloseCallback: (() -> Unit)? = null
        var counter = 0
        var adShown = false //flag to show only one AD
        fun getInstance(): InterstitialAdSplash {

            return instance ?: synchronized(this) {
                instance ?: InterstitialAdSplash().also { instance = it }
            }
        }
    }

    var mInterstitialAd: InterstitialAd? = null
        private set

    fun loadInterstitialAd(context: Context) {


        // Without a network nothing is requested and no load callback fires, so onCloseCallback
        // gets no signal from this path.
        if (isNetworkAvailable(context)) {

            val id = context.getString(R.string.interstitialSplashId)

                InterstitialAd.load(context,id , AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            OpenApp.setInterstitialShown(false)

                            // counter only decides whether to increment. Both branches release the
                            // pending action, and neither reloads.
                            if (counter == 2) {

                                onCloseCallback?.invoke()
                            } else {

                                counter++

                                onCloseCallback?.invoke()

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

                                        // Nulling the ad makes later calls to
                                        // showInterstitialAdNew run the action directly.
                                        mInterstitialAd = null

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

            // adShown stops a second show while one ad is on screen, but onCloseCallback is
            // replaced either way.
            if (!adShown) {
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(activity)
                }
            }
            // Runs the action, then clears itself so a later close event does not repeat it.
            onCloseCallback = {

                onAction?.invoke()

                onCloseCallback = null
            }
        }

        else {
                // With no ready ad there is no wait: the action runs immediately and no load is
                // started.
                onAction?.invoke()
        }
    }

}
