package com.example.pdftoword

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.office.remoteconfig.AdsRemoteConfigModel
import com.evtavo.office.remoteconfig.RemoteClient
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.mvvm.repository.FilesRepository
import com.example.pdftoword.ui.activities.MainActivity
import com.example.pdftoword.ui.activities.PdfViewerScreen
import com.example.pdftoword.ui.fragments.HomeFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Stands for the device's MediaStore: answers with the files it is given, in that order, and keeps the query. */
class MediaFiles : ContentProvider() {
    /**
     * Set by the test right after creation; each query answers with exactly these paths.
     */
    var files = listOf<File>()
    /**
     * Holds the uri, selection, args as a list and the sort order, so one equality check covers
     * all four.
     */
    var query = listOf<Any?>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        query = listOf(uri, selection, selectionArgs?.toList(), sortOrder)
        // Only the data column is returned, so the list's name, date and size must come from the
        // files themselves. The sort order is recorded but not applied.
        return MatrixCursor(arrayOf(FileColumns.DATA)).apply { files.forEach { addRow(arrayOf(it.path)) } }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun setUp() = startManifestProviders()

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
        InterstitialAdMain.onCloseCallback = null
        // deviceFiles() lowers SDK_INT to 29, and this puts the static back for later tests.
        setSdkInt(35)
    }

    /**
     * Creates a file of the given number of zero bytes in cacheDir, with its modified time set;
     * both values feed the row's details.
     */
    private fun pdf(name: String, size: Int, modified: Long) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(size)); setLastModified(modified) }

    private fun deviceFiles(vararg files: File): MediaFiles {
        setSdkInt(29)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildContentProvider(MediaFiles::class.java).create("media").get().also { it.files = files.toList() }
    }

    /**
     * findViewHolderForAdapterPosition gives null until row 0 has been laid out, so this must run
     * after startMainActivity has idled.
     */
    private fun MainActivity.row() = findViewById<RecyclerView>(R.id.pdfRV).findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * The provider returns newer before older, and the list keeps that order. The first row opens
     * the viewer on click, and its convert button only toasts while offline but navigates once
     * online.
     */
    @Test
    fun deviceListShowsNewestFirstOpensAndConverts() {
        val newer = pdf("newer.pdf", 2048, 1_700_000_000_000)
        val older = pdf("older.pdf", 10, 1_600_000_000_000)
        val media = deviceFiles(newer, older)

        val list = FilesRepository().getPdfList(RuntimeEnvironment.getApplication())
        // Pins the exact MediaStore query that the repository issues.
        assertEquals(listOf(Uri.parse("content://media/external/file"), "mime_type = ?", listOf("application/pdf"), "date_added DESC"), media.query)
        assertEquals(listOf("newer.pdf", "older.pdf"), list.map { it.pdfName })
        // date is the file's lastModified and size is its byte length, both read from the file
        // rather than the cursor.
        assertEquals(listOf(newer.path, 1_700_000_000_000, 2048L), list[0].let { listOf(it.path, it.date, it.size) })

        val activity = startMainActivity()
        val row = activity.row()
        assertEquals("newer.pdf", row.findViewById<TextView>(R.id.pdfNameTV).text.toString())
        // Formatted in the default time zone and locale. The 2048-byte size shows as "2.00 KB",
        // since 2048 / 1024.0 = 2.00.
        val date = SimpleDateFormat("dd-MM-yyyy , HH:mm").format(Date(1_700_000_000_000))
        assertEquals("$date - 2.00 KB", row.findViewById<TextView>(R.id.pfdDetailTV).text.toString())
        row.performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        // The viewer receives the file path in the pdfPath extra.
        assertEquals(PdfViewerScreen::class.java.name to newer.path, viewer.component?.className to viewer.getStringExtra("pdfPath"))

        val convert = row.findViewById<View>(R.id.convertBtn)
        setNetworkOnline(false)
        convert.performClick()
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        // Moves the clock on one second before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        setNetworkOnline(true)
        convert.performClick()
        // Not idled: the converting screen's fragment is not created, so no conversion starts here.
        assertEquals(R.id.convertingFileFragment, activity.navController.currentDestination?.id)
    }

    /**
     * With the flag on and an ad loaded, the first open starts the viewer at once. The second open
     * waits until the looper lets the ad close. nextStartedActivity consumes each intent, so null
     * means nothing new has started.
     */
    @Test
    fun everySecondOpenWaitsForTheInterstitialWhenTheFlagIsOn() {
        deviceFiles(pdf("one.pdf", 10, 1_700_000_000_000))
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        setNetworkOnline(true)
        val activity = startMainActivity()
        InterstitialAdMain.getInstance().loadInterstitialAd(activity)
        idleMainLooper()
        activity.row().performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.row().performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        idleMainLooper()
        assertEquals(PdfViewerScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * Convert with no file picked only toasts. Select sends a GET_CONTENT request for PDFs. The
     * result is copied to filesDir/input.pdf, shown by its display name and opened in the viewer.
     * Clear then returns to the pick state.
     */
    @Test
    fun pickedPdfIsCopiedShownAndOpened() {
        val activity = startMainActivity()
        val (select, convert) = activity.findViewById<View>(R.id.mBPdf) to activity.findViewById<View>(R.id.mBConvert)
        val name = activity.findViewById<TextView>(R.id.tvName)
        assertEquals(View.VISIBLE, select.visibility)
        convert.performClick()
        assertEquals("Corrupted File", ShadowToast.getTextOfLatestToast())

        select.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "application/pdf", pick.action to pick.type)
        val picked = File(activity.getExternalFilesDir(null), "my report.pdf").apply { writeText("%PDF-1.4 picked") }
        // The authority has to match the app's FileProvider, packageName.provider, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", picked)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        idleMainLooper()
        val copy = File(activity.filesDir, "input.pdf")
        assertEquals("%PDF-1.4 picked", copy.readText())
        // The shown name is the URI's display name, not the copy's input.pdf.
        assertEquals("my report.pdf", name.text.toString())
        assertEquals(View.VISIBLE to View.GONE, name.visibility to select.visibility)
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerScreen::class.java.name to copy.absolutePath, viewer.component?.className to viewer.getStringExtra("pdfPath"))

        setNetworkOnline(false)
        convert.performClick()
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.ivClear).performClick()
        // After clear, the name row is hidden and the select button is back.
        assertEquals(View.GONE to View.VISIBLE, name.visibility to select.visibility)
    }

    /**
     * Navigating to PDFViewerFragment hides the bottom bar and passes the path through unchanged.
     * Back pops to Home and shows the bar again.
     */
    @Test
    fun pdfViewerDestinationHidesTheBottomNav() {
        val activity = startMainActivity()
        val bottomNav = activity.findViewById<View>(R.id.bottom_nav)
        val path = pdf("shown.pdf", 10, 1_700_000_000_000).path
        activity.navController.navigate(HomeFragmentDirections.actionHomeFragmentToPDFViewerFragment(path, "shown.pdf"))
        idleMainLooper()
        assertEquals(R.id.PDFViewerFragment, activity.navController.currentDestination?.id)
        assertEquals(path, activity.navController.currentBackStackEntry?.arguments?.getString("path"))
        assertEquals(View.GONE, bottomNav.visibility)
        activity.onBackPressed()
        idleMainLooper()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bottomNav.visibility)
    }
}
