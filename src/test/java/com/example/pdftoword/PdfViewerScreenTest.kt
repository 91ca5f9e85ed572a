/*
 * Checks PdfViewerScreen under Robolectric: opened with a "pdfPath" extra, it hands that file to
 * the PDF view, keeps the small ad area hidden and finishes from either the done or the menu
 * button. setUp calls startManifestProviders before each test, and tearDown nulls
 * RemoteClient.remoteAdSettings so an ad model set elsewhere cannot reach the next activity.
 */
package com.example.pdftoword

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.evtavo.office.remoteconfig.RemoteClient
import com.example.pdftoword.ui.activities.PdfViewerScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfViewerScreenTest {
    @Before
    fun setUp() = startManifestProviders()

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
    }

    private fun open(): PdfViewerScreen {
        val app = RuntimeEnvironment.getApplication()
        // The file holds only a PDF header line; the test checks that loading was attempted, not
        // that a page renders.
        val pdf = File(app.cacheDir, "viewed.pdf").apply { writeText("%PDF-1.4") }
        val intent = Intent(app, PdfViewerScreen::class.java).putExtra("pdfPath", pdf.path)
        // setup() drives the activity through create, start and resume; idleMainLooper then runs
        // what those steps posted.
        return Robolectric.buildActivity(PdfViewerScreen::class.java, intent).setup().get().also { idleMainLooper() }
    }

    private fun PdfViewerScreen.adArea() = findViewById<View>(R.id.small_ad_layout).findViewById<ViewGroup>(R.id.root_layout)

    @Test
    fun loadsThePathWithoutAdAndBackOrDoneLeaves() {
        val activity = open()
        // The PDF view opened the file and handed it to pdfium, whose native library loads only on devices.
        var error: Throwable? = null
        // Polls up to 300 rounds of 10 ms, about three seconds, for a throwable logged under the
        // PDFView tag; once one is found, the remaining rounds return at once.
        repeat(300) {
            if (error != null) return@repeat
            Thread.sleep(10)
            idleMainLooper()
            error = ShadowLog.getLogsForTag("PDFView").firstOrNull()?.throwable
        }
        assertTrue(error.toString(), error is UnsatisfiedLinkError)
        // RemoteClient.remoteAdSettings is null here, so the ad layout's root stays GONE.
        assertEquals(View.GONE, activity.adArea().visibility)
        activity.findViewById<View>(R.id.ivDone).performClick()
        assertTrue(activity.isFinishing)
        // A fresh activity is needed because the first one is already finishing; its menu button
        // must finish it too.
        open().apply { findViewById<View>(R.id.menu_btn).performClick(); assertTrue(isFinishing) }
    }
}
