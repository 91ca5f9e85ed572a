/*
 * Activity extensions that decide whether an interstitial appears before a follow-up action, based
 * on boolean flags in RemoteClient.remoteAdSettings. When an ad is shown, the action is handed to
 * the ad singleton and runs after the ad closes. Otherwise it runs at once: the flag is off, the
 * settings are null, or the counter skips this turn.
 */
package com.example.pdftoword.ads

import android.app.Activity
import com.evtavo.office.remoteconfig.RemoteClient

/**
 * Uses the splash singleton. Null settings are treated the same as a disabled flag.
 */
fun Activity.showInterstitialSplash(afterTask: () -> Unit){
    RemoteClient.remoteAdSettings?.let {
        if(it.interstitialSplashId.value) {
            InterstitialAdSplash.getInstance().showInterstitialAdNew(this) {
                afterTask.invoke()
            }
        } else {
            afterTask.invoke()
        }
    } ?: run{
            afterTask.invoke()
    }
}
fun Activity.showInterstitialMain(afterTask: () -> Unit){
    RemoteClient.remoteAdSettings?.let {
        if(it.interstitialMainId.value) {
            InterstitialAdMain.getInstance().showInterstitialAdNew(this) {
                afterTask.invoke()
            }
        } else {
            afterTask.invoke()
        }
    } ?: run{
        afterTask.invoke()
    }
}
fun Activity.displayInterstitial(adCounter: Int, onAction: () -> Unit) {
    RemoteClient.remoteAdSettings?.let { config ->
        if (config.interstitialMainId.value) {
            // Even counters show the ad: 0, 2 and 4 show it, while 1 and 3 go straight to
            // onAction.
            if (adCounter % 2 == 0) {
                InterstitialAdMain.getInstance().showInterstitialAdNew(this) {
                    onAction()

                }
            } else {
                onAction()

            }
        } else
            onAction()

    } ?: run {
        onAction()

    }

}
fun Activity.displayInterstitialBottom(adCounter: Int, onAction: () -> Unit) {
    RemoteClient.remoteAdSettings?.let { config ->
        if (config.interstitialMainId.value) {
            // Every third counter shows the ad: 0, 3 and 6 show it, while 1, 2, 4 and 5 skip. It
            // is still gated by the main flag, not a separate one.
            if (adCounter % 3 == 0) {
                InterstitialAdMain.getInstance().showInterstitialAdNew(this) {
                    onAction()

                }
            } else {
                onAction()

            }
        } else
            onAction()

    } ?: run {
        onAction()

    }

}
