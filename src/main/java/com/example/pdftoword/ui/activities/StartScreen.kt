/*
 * Acts as the entry screen: it keeps the user out of MainActivity until the privacy-policy box is
 * ticked, while it fetches the splash remote config and preloads ads. onCreate asks for the FCM
 * token, schedules the start button to appear, sets the click listener and starts the config
 * fetch. The config callback decides which ads are created or loaded and whether the large native
 * ad shows. The start click later reads RemoteClient.remoteAdSettings separately, so a splash
 * interstitial is shown first only if those settings exist and enable it; otherwise MainActivity
 * opens directly.
 */
package com.example.pdftoword.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.pdftoword.R
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.ads.InterstitialAdSplash
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.ads.OpenApp
import com.example.pdftoword.databinding.ActivityStartScreenBinding
import com.example.pdftoword.ui.appclass.AppClass
import com.example.pdftoword.utils.beGone
import com.example.pdftoword.utils.beVisible
import com.example.pdftoword.utils.isNetworkAvailable
import com.example.pdftoword.utils.showToast
import com.google.firebase.messaging.FirebaseMessaging
import com.evtavo.office.remoteconfig.RemoteClient

class StartScreen : AppCompatActivity() {
    private val binding: ActivityStartScreenBinding by lazy {
        ActivityStartScreenBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The token value itself is not used here; only a successful fetch is logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            Log.d("**TAG", "FCM token received")
        }
        initialization()
        clickListeners()
        remoteAds()
    }

    private fun clickListeners() {
        binding.startBtn.setOnClickListener {
            if (binding.privacyPolicyCB.isChecked) {
                // Disabling blocks repeated taps from launching several ads or activities; nothing
                // in this class re-enables it.
                binding.startBtn.isEnabled = false
                val remoteAdSettings = RemoteClient.remoteAdSettings
                if (remoteAdSettings != null) {
                    if (remoteAdSettings.interstitialSplashId.value) {
                        // MainActivity is started from the callback, so navigation waits until the
                        // interstitial helper invokes it.
                        InterstitialAdSplash.getInstance().showInterstitialAdNew(this) {
                            val intent = Intent(this, MainActivity::class.java)
                            startActivity(intent)
                        }

                    } else {
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }
            } else {
                showToast("Please select privacy policy")
            }
        }
    }


    private fun initialization() {
        // The button appears after a fixed 5000 ms, whether or not the remote config has arrived
        // by then.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progressbar.visibility = View.GONE
            binding.startBtn.visibility = View.VISIBLE
        }, 5000)
    }


    private fun remoteAds() {
        RemoteClient.getSplashRemoteConfig(this) {
            if (it.appOpenAd.value)
                // The cast throws ClassCastException if appContext is not an AppClass.
                AppClass.appOpen = OpenApp(AppClass.appContext as AppClass)

            if (it.interstitialSplashId.value)
                InterstitialAdSplash.getInstance().loadInterstitialAd(this)
            if (it.interstitialMainId.value)
                InterstitialAdMain.getInstance().loadInterstitialAd(this)

            // The native splash ad needs both the flag and an available network; either one
            // missing hides its layout.
            if (it.nativeSplashId.value) {
                if (isNetworkAvailable(this))
                {
                    beVisible(binding.adLayout.rootLayout)
                    displayNative()
                } else {
                    beGone(binding.adLayout.rootLayout)
                }
            } else {
                beGone(binding.adLayout.rootLayout)
            }
        }
    }

    private fun displayNative() {
        NativeAdsHelper(this).setNativeAd(
            splashShimmer = binding.adLayout.splashShimmer,
            adFrame = binding.adLayout.nativeAdContainerView,
            adLayout = R.layout.large_nativead,
            adUnitId = getString(com.evtavo.office.officereader.R.string.nativeSplashId)
        )
    }
    /**
     * finishAffinity closes this activity and those below it in the task, so back leaves the app
     * instead of returning anywhere.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

}
