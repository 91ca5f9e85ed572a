/*
 * Tests RemoteClient.getSplashRemoteConfig against the Firebase Remote Config SDK itself under
 * Robolectric. In one test the fetch fails: the callback is never called and
 * RemoteClient.remoteAdSettings stays null. In the other, the SDK's fetch file and settings are
 * written beforehand so a recent fetch comes from disk, and the parsed AdsRemoteConfigModel is
 * checked. Firebase works on its own executors, so idleUntil alternates idling the main looper
 * with short sleeps. tearDown clears the SDK's storage and cache singletons so that each test's
 * instances read the disk anew.
 */
package com.example.pdftoword

import android.os.Looper
import com.evtavo.office.remoteconfig.AdsRemoteConfigModel
import com.evtavo.office.remoteconfig.RemoteClient
import com.example.pdftoword.ui.activities.PdfViewerScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteClientTest {
    @Before
    fun setUp() = startManifestProviders()

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
        ConfigStorageClient.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
    }

    /** Idles the main looper while Firebase's executors work, up to [millis], until [done]. */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        // The deadline is wall-clock time, because the SDK's background threads do not follow the
        // main looper's clock.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs callbacks posted after done turned true or after the deadline passed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun offlineFetchFailsAndLeavesTheSettingsNull() {
        val activity = Robolectric.buildActivity(PdfViewerScreen::class.java).setup().get()
        var called = false
        RemoteClient.getSplashRemoteConfig(activity) { called = true }
        // First waits for the SDK to report the failure, then gives the callback 200 ms more to
        // show that it is really never called.
        idleUntil { FirebaseRemoteConfig.getInstance().info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE }
        idleUntil(200) { called }
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, FirebaseRemoteConfig.getInstance().info.lastFetchStatus)
        assertFalse(called)
        assertNull(RemoteClient.remoteAdSettings)
    }

    @Test
    fun fetchFromTheLastHourIsParsedMissingKeyOnMissingValueOff() {
        // An earlier start fetched a minute ago: the SDK's fetch cache and its settings, as firebase-config stores them.
        val app = RuntimeEnvironment.getApplication()
        // The prefix built from the app id names the fetch file "<prefix>_fetch.json" and the
        // preferences "<prefix>_settings".
        val prefix = "frc_${app.getString(R.string.google_app_id)}_firebase"
        // A fetch from one minute ago is recent enough that the stored values are used instead of
        // a new fetch.
        val fetchTime = System.currentTimeMillis() - 60_000
        // appOpenAd is absent, interstitialMainId has no "value" and nativeSplashId has value
        // false; the assertion below expects true, false and false, so a missing key keeps the
        // model's default while a missing value reads as off.
        val flags = """{"interstitialMainId":{},"nativeSplashId":{"value":false}}"""
        // All flags sit under the single remote_topic key, as one JSON string.
        File(app.filesDir, "${prefix}_fetch.json").writeText(JSONObject()
            .put("configs_key", JSONObject().put(app.getString(R.string.remote_topic), flags))
            .put("fetch_time_key", fetchTime)
            .put("abt_experiments_key", JSONArray())
            .put("personalization_metadata_key", JSONObject())
            .put("template_version_number_key", 0).toString())
        // The settings' last fetch time matches fetch_time_key, so the SDK's two records agree.
        app.getSharedPreferences("${prefix}_settings", 0).edit().putLong("last_fetch_time_in_millis", fetchTime).commit()
        // This start: the process's SDK state is new, so it reads what is stored.
        ConfigStorageClient.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        startManifestProviders()

        val activity = Robolectric.buildActivity(PdfViewerScreen::class.java).setup().get()
        var parsed: AdsRemoteConfigModel? = null
        RemoteClient.getSplashRemoteConfig(activity) { parsed = it }
        idleUntil { parsed != null }
        val model = parsed!!
        // The model passed to the callback is the same object stored in
        // RemoteClient.remoteAdSettings.
        assertSame(model, RemoteClient.remoteAdSettings)
        assertEquals(listOf(true, false, false), listOf(model.appOpenAd, model.interstitialMainId, model.nativeSplashId).map { it.value })
    }
}
