package com.example.pdftoword.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.example.pdftoword.ui.appclass.AppClass
import com.example.pdftoword.utils.isNetworkAvailable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.evtavo.office.officereader.R

/**
 * Shows an app-open ad behind AppOpenLoading each time the app comes back to the foreground, that
 * is when an activity starts after every started activity has stopped. Only activities started
 * after it is made are counted, so the start screen's first start shows nothing.
 */
class OpenApp(private val app: AppClass) : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Set while another screen's ad work is under way; the next return to the app shows
         * nothing and clears it.
         */
        var showingAd = false
        private var interstitialShown = false
        fun setInterstitialShown(shown: Boolean) {
            interstitialShown = shown
        }
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private val startedActivities = HashSet<Activity>()
    private var wentToBackground = false

    init {
        // A start screen made again replaces the manager it made before.
        AppClass.appOpen?.let { app.unregisterActivityLifecycleCallbacks(it) }
        app.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        if (isLoadingAd || appOpenAd != null || !isNetworkAvailable(app)) return
        isLoadingAd = true
        AppOpenAd.load(app, app.getString(R.string.appOpenId), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.e("AppOpen____", loadAdError.message)
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        if (showingAd) {
            showingAd = false
            return
        }
        val ad = appOpenAd
        if (interstitialShown || ad == null) {
            loadAd()
            return
        }
        appOpenAd = null
        val loadingDialog = AppOpenLoading(activity)
        loadingDialog.show()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadingDialog.dismiss()
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadingDialog.dismiss()
                loadAd()
            }
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities.isEmpty() && wentToBackground) showAdIfAvailable(activity)
        startedActivities.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities.remove(activity) && startedActivities.isEmpty()) wentToBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
