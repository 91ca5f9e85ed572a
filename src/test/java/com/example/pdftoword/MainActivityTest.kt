/*
 * Shared helpers plus Robolectric tests for MainActivity: bottom navigation and back handling, the
 * interstitial before every third tab switch, the drawer and toolbar actions, and the storage
 * permission prompt at SDK 29. The top-level helpers are also used by HomeFragmentTest in the same
 * package. Tests that change SDK_INT, the remote ad settings or the close callback rely on
 * tearDown to restore SDK 35 and clear the other two.
 */
package com.example.pdftoword

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import com.evtavo.office.remoteconfig.AdsRemoteConfigModel
import com.evtavo.office.remoteconfig.RemoteClient
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.ui.activities.MainActivity
import com.example.pdftoword.ui.fragments.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the main-looper tasks due now; delayed ones need idleFor with a duration.
 */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Overwrites Build.VERSION.SDK_INT through reflection so version checks take another branch. The
 * value stays until it is set back, which is why tearDown resets it.
 */
fun setSdkInt(sdk: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

/**
 * Gives the active network either Wi-Fi capabilities or none at all. isNetworkAvailable accepts
 * only Wi-Fi, cellular or ethernet, so empty capabilities read as offline on SDK M and later.
 */
fun setNetworkOnline(online: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/**
 * Idles after setup so work posted during startup has run before the test inspects any views.
 */
fun startMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMainLooper() }

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = startManifestProviders()

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
        InterstitialAdMain.onCloseCallback = null
        setSdkInt(35)
    }

    private fun MainActivity.destination() = navController.currentDestination?.id

    /**
     * Clicks the item's own view inside the bar, as a tap would, so the activity's selection
     * handling runs.
     */
    private fun MainActivity.tap(item: Int) = findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(item).performClick()

    /**
     * Home is the first fragment shown. Back from Saved pops to Home, and back at Home opens an
     * exit sheet, where cancel keeps the app running and exit finishes it.
     */
    @Test
    fun bottomNavSwitchesAndBackPopsOrAsksToExit() {
        val activity = startMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        activity.tap(R.id.saved)
        assertEquals(R.id.saved, activity.destination())
        activity.tap(R.id.homeFragment)
        assertEquals(R.id.homeFragment, activity.destination())
        activity.tap(R.id.saved)
        activity.onBackPressed()
        assertEquals(R.id.homeFragment, activity.destination())

        activity.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.cancelBtn).performClick()
        assertFalse(sheet.isShowing || activity.isFinishing)
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Traces the switch count. Switch 1 to Saved and switch 2 to Home happen at once. Switch 3, to
     * Saved, waits until the looper lets the ad close. Switch 4 is immediate again.
     */
    @Test
    fun everyThirdSwitchWaitsForTheInterstitialWhenTheFlagIsOn() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        setNetworkOnline(true)
        val activity = startMainActivity()
        InterstitialAdMain.getInstance().loadInterstitialAd(activity)
        idleMainLooper()
        activity.tap(R.id.saved)
        activity.tap(R.id.homeFragment)
        assertEquals(R.id.homeFragment, activity.destination())
        activity.tap(R.id.saved)
        assertEquals(R.id.homeFragment, activity.destination())
        idleMainLooper()
        assertEquals(R.id.saved, activity.destination())
        activity.tap(R.id.homeFragment)
        assertEquals(R.id.homeFragment, activity.destination())
    }

    /**
     * The feedback item sends a SENDTO mailto intent, privacy opens ppUrl with VIEW, and share
     * wraps a SEND intent in a chooser.
     */
    @Test
    fun drawerAndToolbarActions() {
        val activity = startMainActivity()
        val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
        val started = shadowOf(activity)
        menu.performIdentifierAction(R.id.feedBack, 0)
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_SENDTO to "mailto", it.action to it.data?.scheme) }
        menu.performIdentifierAction(R.id.privacyPolicy, 0)
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to activity.getString(R.string.ppUrl), it.action to it.dataString) }
        menu.performIdentifierAction(R.id.shareApp, 0)
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals(Intent.ACTION_SEND, it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
        }

        // 2 stars is below RateDialog's cutoff of 4, so only the thank-you toast shows.
        menu.performIdentifierAction(R.id.rating, 0)
        val drawerRate = ShadowDialog.getLatestDialog()
        drawerRate.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        drawerRate.findViewById<View>(R.id.submitRating).performClick()
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        // The toolbar's ratingg item builds a second RateDialog, separate from the drawer's
        // dialog.
        started.clickMenuItem(R.id.ratingg)
        val toolbarRate = ShadowDialog.getLatestDialog()
        assertNotSame(drawerRate, toolbarRate)
        assertTrue(toolbarRate.isShowing)
        // 5 stars passes the cutoff, so a VIEW intent for the store page starts.
        toolbarRate.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        toolbarRate.findViewById<View>(R.id.submitRating).performClick()
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
    }

    /**
     * At SDK 29, startup shows a dialog, and its deleteBtn leads to the runtime permission
     * request. The requested permissions are returned so the caller can answer for them.
     */
    private fun askForPermission(): Pair<MainActivity, Array<String>> {
        setSdkInt(29)
        val activity = startMainActivity()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.deleteBtn).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in request.requestedPermissions)
        return activity to request.requestedPermissions
    }

    @Test
    fun allowedPermissionLoadsTheFiles() {
        val (activity, permissions) = askForPermission()
        val noFile = activity.findViewById<View>(R.id.noPdfFileTV)
        assertEquals(View.GONE, noFile.visibility)
        // The permissions are granted first so any check made during the callback sees them. The
        // result is then delivered with the same request code.
        shadowOf(activity.application).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, permissions,
            IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        idleMainLooper()
        // After the granted result and an idle, the no-file text is shown and the activity keeps
        // running.
        assertEquals(View.VISIBLE, noFile.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun refusedPermissionOrCancelClosesTheApp() {
        val (activity, permissions) = askForPermission()
        // A denied result finishes the activity.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, permissions,
            IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(activity.isFinishing)

        // SDK_INT is still 29 until tearDown, so the new activity shows the same dialog, and
        // cancelling it finishes the activity too.
        val cancelled = startMainActivity()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelBtn).performClick()
        assertTrue(cancelled.isFinishing)
    }
}
