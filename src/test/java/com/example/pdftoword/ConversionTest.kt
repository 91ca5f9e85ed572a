/*
 * Robolectric tests that drive MainActivity's converting screen against a ConversionServer started
 * on its default port for each test and stopped afterwards. convert() navigates to the converting
 * fragment, records every status text the screen shows, and then pumps the main looper until the
 * bottom navigation reaches Saved or 60 seconds pass. The tests then check the status sequence and
 * highest progress, the saved .docx, the "Try Again" toast on failures, a single server task after
 * a recreate, and the confirmation shown on back.
 */
package com.example.pdftoword

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.pdftoword.ui.activities.MainActivity
import com.example.pdftoword.ui.fragments.HomeFragmentDirections
import com.example.pdftoword.utils.ToolType
import com.example.pdftoword.utils.getStorage
import com.google.android.material.bottomnavigation.BottomNavigationView
import conversionserver.ConversionServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Job 9 against the conversion server stand-in (stubs/conversion-server) on this machine. */
@RunWith(RobolectricTestRunner::class)
class ConversionTest {
    /**
     * A new test instance is made for each test, so each one gets its own controller; recreate()
     * later reuses it.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var activity: MainActivity
    private lateinit var server: ConversionServer
    private lateinit var bottomNav: BottomNavigationView
    /**
     * statuses and topProgress are filled only inside convert(), and the tests read them
     * afterwards.
     */
    private val statuses = mutableListOf<String>()
    private var topProgress = 0

    @Before
    fun setUp() {
        startManifestProviders()
        // A fresh server per test means its task map starts empty, which the recreate test counts
        // on.
        server = ConversionServer.start(ConversionServer.DEFAULT_PORT)
        activity = controller.setup().get()
        bottomNav = activity.findViewById(R.id.bottom_nav)!!
    }

    @After
    fun tearDown() = ConversionServer.stop()

    /** Opens the converting screen as Home does and runs the main looper until Saved is selected. */
    private fun convert(file: File, fromHome: Boolean = true, recreate: Boolean = false) {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // false registers for fragments of the nav host's own manager only, which is where the
        // converting fragment is added.
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Each status text the screen shows, from the first one on.
                val status = v.findViewById<TextView>(R.id.fileStatus) ?: return
                statuses.add(status.text.toString())
                // Only non-empty later texts are added, so a cleared field never shows up as a
                // step.
                status.doAfterTextChanged { if (!it.isNullOrEmpty()) statuses.add(it.toString()) }
            }
        }, false)
        // fromHome travels to the fragment as an argument, and only when it is true does the loop
        // below wait for Saved.
        activity.navController.navigate(HomeFragmentDirections.actionHomeFragmentToConvertingFileFragment(file.absolutePath, fromHome))
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom bar is hidden as soon as the converting screen is shown.
        assertEquals(View.GONE, bottomNav.visibility)
        if (recreate) {
            // recreate() destroys this activity and builds a new one from the same controller, so
            // bottomNav must be looked up again on the new instance.
            activity = controller.recreate().get()
            bottomNav = activity.findViewById(R.id.bottom_nav)!!
        }
        // This is a wall-clock limit. Each pass moves the looper clock 100 ms and sleeps 20 ms of
        // real time, so the server and network threads can move on between passes.
        val end = System.currentTimeMillis() + 60_000
        while (fromHome && bottomNav.selectedItemId != R.id.saved && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Progress is sampled on each pass, and topProgress keeps the largest value seen; the
            // happy path expects it to reach 100.
            activity.findViewById<ProgressBar>(R.id.fileLoading)?.let { topProgress = maxOf(topProgress, it.progress) }
            Thread.sleep(20)
        }
    }

    /**
     * Writes a temporary PDF with one page per argument, each line set in 12-point Helvetica near
     * the top left. For example, pdf("a", "b") gives two pages.
     */
    private fun pdf(vararg lines: String): File {
        val pdf = File.createTempFile("report", ".pdf")
        PDDocument().use { doc ->
            lines.forEach { line ->
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 12f); it.newLineAtOffset(72f, 700f)
                    it.showText(line); it.endText()
                }
            }
            doc.save(pdf)
        }
        return pdf
    }

    @Test
    fun convertsThePdfTextIntoASavedWordFile() {
        convert(pdf("First page text", "Second page text"))

        val steps = listOf(R.string.connectingServer, R.string.uploadingFile, R.string.convertingFile, R.string.downloadingFile, R.string.downloadedFile)
        // This is an equality check, so any extra, missing or reordered status fails the test.
        assertEquals(steps.map { activity.getString(it) }, statuses)
        assertEquals(100, topProgress)
        // The converted dialog is recognised by the convertedTV view inside it.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.convertedTV) != null })
        assertEquals(R.id.saved, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bottomNav.visibility)
        // single() fails if storage holds no file or more than one.
        val docx = File(activity.getStorage(ToolType.PDF)).listFiles()!!.single()
        assertTrue(docx.name, docx.name.matches(Regex("WORD_\\d+\\.docx")))
        val text = XWPFWordExtractor(XWPFDocument(docx.inputStream())).text
        assertTrue(text, text.contains("First page text") && text.contains("Second page text"))
    }

    @Test
    fun recreatingTheActivityMidConversionRunsOnlyOneConversion() {
        // recreate = true rebuilds the activity while the conversion runs, and the server's
        // private tasks map must still hold exactly one entry.
        convert(pdf("Some text"), recreate = true)

        assertEquals(R.id.saved, activity.navController.currentDestination?.id)
        assertEquals(1, ReflectionHelpers.getField<Map<*, *>>(server, "tasks").size)
    }

    @Test
    fun aFailedDownloadSaysTryAgainAndGoesToSaved() {
        // A plain file is written at the storage folder's own path, so the converted file cannot
        // be saved there.
        File(activity.getStorage(ToolType.PDF)).apply { parentFile!!.mkdirs() }.writeText("a file where the folder goes")
        convert(pdf("Some text"))

        assertEquals("Try Again", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.saved, activity.navController.currentDestination?.id)
    }

    @Test
    fun aRefusedUploadSaysTryAgainAndGoesToSaved() {
        // The upload is a text file with a .pdf name. The flow ends with the toast, a move to
        // Saved, and nothing stored.
        convert(File.createTempFile("notes", ".pdf").apply { writeText("plain text, not a PDF") })

        assertEquals("Try Again", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.saved, activity.navController.currentDestination?.id)
        assertTrue(File(activity.getStorage(ToolType.PDF)).listFiles().isNullOrEmpty())
    }

    @Test
    fun backAsksBeforeLeavingTheConvertingScreen() {
        // fromHome = false makes convert() return right after navigating, without waiting for
        // Saved.
        convert(File("unused.pdf"), fromHome = false)
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(R.id.convertingFileFragment, activity.navController.currentDestination?.id)

        // deleteBtn on the leave dialog confirms leaving, which returns to Home with the bottom
        // bar shown again.
        dialog.findViewById<Button>(R.id.deleteBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bottomNav.visibility)
    }
}
