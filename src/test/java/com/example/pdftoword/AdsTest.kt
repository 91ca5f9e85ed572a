/*
 * Robolectric tests for the ad flows: the main and splash interstitials, the PDF viewer's small
 * native ad, and the app-open ad shown on return to the app. Each test sets the remote ad settings
 * it needs, builds a screen, and then runs the main looper to let ad loads and closes happen,
 * checking what ran before and after. Static ad state lives on from one test to the next, so setUp
 * and tearDown both reset it. setUp first starts the manifest providers so Firebase and the
 * FileProvider exist.
 */
package com.example.pdftoword

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtavo.office.remoteconfig.AdsRemoteConfigModel
import com.evtavo.office.remoteconfig.RemoteAdDetails
import com.evtavo.office.remoteconfig.RemoteClient
import com.example.pdftoword.ads.AppOpenLoading
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.ads.InterstitialAdSplash
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.ads.OpenApp
import com.example.pdftoword.ads.displayInterstitial
import com.example.pdftoword.databinding.ActivityPdfViewerScreenBinding
import com.example.pdftoword.databinding.ActivityStartScreenBinding
import com.example.pdftoword.databinding.IncludeSmallNativeAdLayoutBinding
import com.example.pdftoword.ui.activities.MainActivity
import com.example.pdftoword.ui.activities.PdfViewerScreen
import com.example.pdftoword.ui.activities.StartScreen
import com.example.pdftoword.ui.appclass.AppClass
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() {
        startManifestProviders()
        resetAds()
    }

    @After
    fun tearDown() = resetAds()

    /**
     * Clears the private static singleton fields through reflection, so the next getInstance()
     * builds a fresh object with no loaded ad. The static flags and callbacks are then cleared one
     * by one.
     */
    private fun resetAds() {
        for (ads in listOf(InterstitialAdMain::class.java, InterstitialAdSplash::class.java)) {
            ads.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        InterstitialAdMain.onCloseCallback = null
        InterstitialAdMain.adShown = false
        InterstitialAdSplash.onCloseCallback = null
        InterstitialAdSplash.adShown = false
        // showingAd and the interstitial flag both hold back the app-open dialog, so leaving
        // either set would change the last test.
        OpenApp.showingAd = false
        OpenApp.setInterstitialShown(false)
        // Tests that need ads assign their own settings after this reset.
        RemoteClient.remoteAdSettings = null
        AppClass.appOpen = null
    }

    /**
     * Runs every main-looper task that is due now without moving the clock; delayed tasks need
     * idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the flag through its private static field, since the test only calls its setter.
     */
    private fun interstitialShown() =
        OpenApp::class.java.getDeclaredField("interstitialShown").apply { isAccessible = true }.get(null) as Boolean

    /**
     * The content frame's first child is the inflated layout root, which the view binding classes
     * bind to.
     */
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * setup() takes the viewer through create, start and resume to a visible state.
     */
    private fun pdfViewer() = Robolectric.buildActivity(PdfViewerScreen::class.java).setup()

    private fun goOffline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clears the active network info, so later connectivity checks find no connection.
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    /**
     * Traces the counter rule. Count 0, before any ad is loaded, runs the action at once. Count 1
     * also runs it at once. Count 2, with an ad loaded, holds the action until the ad closes,
     * which happens on the next idle. Inside that action interstitialShown is true, and afterwards
     * it is false again.
     */
    @Test
    fun mainInterstitialRunsTheActionAfterCloseOrAtOnceWithoutAd() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        val activity = pdfViewer().get()
        val ads = InterstitialAdMain.getInstance()
        val log = mutableListOf<String>()

        activity.displayInterstitial(0) { log += "no ad" }
        assertEquals(listOf("no ad"), log)
        // This idle lets the load finish, so the later calls find an ad ready.
        idle()
        assertNotNull(ads.mInterstitialAd)

        activity.displayInterstitial(1) { log += "odd count" }
        activity.displayInterstitial(2) { log += "closed, shown=${interstitialShown()}" }
        // Right after the even-count call nothing new has run, because that action waits on the
        // ad.
        assertEquals(listOf("no ad", "odd count"), log)
        idle()
        assertEquals(listOf("no ad", "odd count", "closed, shown=true"), log)
        assertFalse(interstitialShown())
        // A new ad is in place after the close, ready for the next even count.
        assertNotNull(ads.mInterstitialAd)
    }

    /**
     * The splash ad is loaded first. idleFor(5 s) moves the clock so that delayed tasks run too,
     * which idle() alone would leave queued.
     */
    @Test
    fun startOpensMainOnlyAfterTheSplashInterstitialCloses() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        val activity = Robolectric.buildActivity(StartScreen::class.java).setup().get()
        InterstitialAdSplash.getInstance().loadInterstitialAd(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNotNull(InterstitialAdSplash.getInstance().mInterstitialAd)

        val binding = ActivityStartScreenBinding.bind(content(activity))
        // With the checkbox ticked, the click starts nothing yet. MainActivity starts only once
        // the looper lets the splash ad close, and the ad is used up (null) afterwards.
        binding.privacyPolicyCB.isChecked = true
        binding.startBtn.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(InterstitialAdSplash.getInstance().mInterstitialAd)
    }

    /**
     * With default settings, the idle lets the helper put a NativeAdView into the container, hide
     * the shimmer and show the frame. With RemoteAdDetails(false) for this screen's id, the frame
     * is gone even without an idle.
     */
    @Test
    fun pdfViewerShowsANativeAdOnlyWhenItsFlagIsOn() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        val on = ActivityPdfViewerScreenBinding.bind(content(pdfViewer().get())).smallAdLayout
        idle()
        val adView = on.nativeAdContainerView.getChildAt(0) as NativeAdView
        // Checks that the ad's headline was written into the layout's headline view.
        assertEquals("Plain ad", (adView.headlineView as TextView).text.toString())
        assertEquals(View.GONE, on.splashShimmer.visibility)
        assertEquals(View.VISIBLE, on.rootLayout.visibility)

        RemoteClient.remoteAdSettings = AdsRemoteConfigModel(nativePdfFileViewerId = RemoteAdDetails(false))
        val off = ActivityPdfViewerScreenBinding.bind(content(pdfViewer().get())).smallAdLayout
        assertEquals(View.GONE, off.rootLayout.visibility)
    }

    /**
     * Both failure paths must end with the container and the shimmer hidden. The first pass is
     * online with an empty unit id, and the second is offline with the real id. A fresh frame is
     * inflated each pass, so the first pass's visibility cannot carry into the second.
     */
    @Test
    fun nativeAdFrameHidesWhenTheLoadFailsOrOffline() {
        val activity = pdfViewer().get()
        for (offline in listOf(false, true)) {
            // goOffline is never undone, so it has to come in the last pass.
            if (offline) goOffline()
            val frame = IncludeSmallNativeAdLayoutBinding.inflate(activity.layoutInflater)
            NativeAdsHelper(activity).setNativeAd(frame.splashShimmer, frame.nativeAdContainerView, R.layout.small_native_ad,
                if (offline) activity.getString(com.evtavo.office.officereader.R.string.nativePdfFileViewerId) else "")
            idle()
            assertEquals(View.GONE, frame.nativeAdContainerView.visibility)
            assertEquals(View.GONE, frame.splashShimmer.visibility)
        }
    }

    @Test
    fun appOpenAdShowsOnReturnToTheAppUnlessAnotherAdShows() {
        // The app-open handler is installed on the app, and idle runs whatever its constructor
        // queued.
        AppClass.appOpen = OpenApp(RuntimeEnvironment.getApplication() as AppClass)
        idle()
        val screen = pdfViewer()
        // Sends the viewer to the background and back again, and returns how many dialogs were
        // shown during that return.
        fun returnToApp(): Int {
            val before = ShadowDialog.getShownDialogs().size
            screen.pause().stop().restart().start()
            return ShadowDialog.getShownDialogs().size - before
        }

        // showingAd set to true blocks the dialog once and is cleared by that return. The
        // interstitial flag then blocks the next return on its own.
        OpenApp.showingAd = true
        assertEquals(0, returnToApp())
        assertFalse(OpenApp.showingAd)
        OpenApp.setInterstitialShown(true)
        assertEquals(0, returnToApp())

        OpenApp.setInterstitialShown(false)
        // With both flags clear, exactly one dialog is shown: an AppOpenLoading dialog, which
        // closes once the looper runs.
        assertEquals(1, returnToApp())
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is AppOpenLoading && loading.isShowing)
        idle()
        assertFalse(loading.isShowing)
    }
}
