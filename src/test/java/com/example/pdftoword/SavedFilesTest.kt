/*
 * Drives SavedFragment inside MainActivity and the office reader AppActivity against .docx files
 * that the docx helper zips into the PDF tool's storage folder. openSaved, rows and row reach the
 * fragment's binding and its RecyclerView rows; delete confirms the dialog and polls until the
 * deletion's toast appears; openReader starts AppActivity with the same extras SavedFragment
 * sends. The tests cover listing, sharing through the content provider, opening with a guard
 * against quick repeat taps, deleting down to the empty state, the interstitial on every second
 * open, the reader's text and full-screen mode, a broken file and size formatting. tearDown nulls
 * the remote ad settings and the interstitial singleton's loaded ad, so no ad carries over into
 * the next test.
 */
package com.example.pdftoword

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.evtavo.office.officereader.AppActivity
import com.evtavo.office.officereader.R
import com.evtavo.office.remoteconfig.AdsRemoteConfigModel
import com.evtavo.office.remoteconfig.RemoteClient
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.databinding.FragmentSavedBinding
import com.example.pdftoword.databinding.WordItemLayoutBinding
import com.example.pdftoword.ui.activities.MainActivity
import com.example.pdftoword.ui.fragments.SavedFragment
import com.example.pdftoword.utils.ToolType
import com.example.pdftoword.utils.getStorage
import com.example.pdftoword.utils.readableFormat
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SavedFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    // Where the conversion saves its .docx files.
    private val folder by lazy { File(app.getStorage(ToolType.PDF)).apply { mkdirs() } }

    @Before
    fun setUp() = startManifestProviders()

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
        ReflectionHelpers.setField(InterstitialAdMain.getInstance(), "mInterstitialAd", null)
    }

    @Test
    fun savedFilesAreListedSharedOpenedAndDeleted() {
        val first = docx("first.docx", "One")
        val second = docx("second.docx", "Two")
        val (main, saved) = openSaved()
        // The order of rows is not part of the contract, so sets are compared.
        assertEquals(setOf("first.docx", "second.docx"), rows(saved).map { it.wordNameTV.text.toString() }.toSet())

        row(saved, "first.docx").shareFile.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        // Sharing wraps an ACTION_SEND in a chooser; the file travels as a content URI of the
        // app's provider, and the provider's first column for it holds the file name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.example.pdftoword.provider", "${uri.scheme}://${uri.authority}")
        app.contentResolver.query(uri, null, null, null, null)!!.use { assertTrue(it.moveToFirst() && it.getString(0) == "first.docx") }

        val firstRow = row(saved, "first.docx").root
        firstRow.performClick()
        firstRow.performClick() // a quick second tap is ignored
        val open = shadowOf(main).nextStartedActivity
        assertEquals(AppActivity::class.java.name, open.component?.className)
        assertEquals(first.absolutePath, open.getStringExtra("filePath"))
        assertEquals("first.docx", open.getStringExtra("FileName"))
        // Nothing else was started, which shows that the second tap was dropped.
        assertNull(shadowOf(main).nextStartedActivity)

        // Deleting one of two files removes only that file and its row; deleting the last one
        // empties the folder and swaps the list for the no-file text.
        delete(saved, "second.docx")
        assertTrue(first.exists() && !second.exists())
        assertEquals(listOf("first.docx"), rows(saved).map { it.wordNameTV.text.toString() })
        delete(saved, "first.docx")
        assertEquals(listOf<String>(), folder.list()!!.toList())
        assertEquals(View.VISIBLE, saved.noWordFileTV.visibility)
        assertEquals(View.GONE, saved.wordRV.visibility)
    }

    @Test
    fun emptyFolderShowsTheNoFileText() {
        val (_, saved) = openSaved()
        assertEquals(View.VISIBLE, saved.noWordFileTV.visibility)
        assertEquals(View.GONE, saved.wordRV.visibility)
    }

    @Test
    fun everySecondOpenGoesThroughTheInterstitial() {
        // A default model gives the ad code settings to read; with the stub ads SDK the load below
        // answers on the main looper, which idle() runs.
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        docx("first.docx", "One")
        val (main, saved) = openSaved()
        InterstitialAdMain.getInstance().loadInterstitialAd(main)
        idle()
        val firstRow = row(saved, "first.docx").root
        firstRow.performClick()
        // The first open goes straight to the reader.
        assertEquals(AppActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Moving the main looper's clock a second ahead keeps the next tap from being dropped as a
        // quick repeat tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        firstRow.performClick()
        assertNull(shadowOf(main).nextStartedActivity) // the ad shows first
        // Idling runs the stub ad's shown and dismissed callbacks, after which the reader is
        // started.
        idle()
        assertEquals("first.docx", shadowOf(main).nextStartedActivity.getStringExtra("FileName"))
    }

    @Test
    fun officeReaderShowsTheDocument() {
        val reader = openReader(docx("report.docx", "First paragraph", "Second paragraph"))
        assertEquals("report.docx", reader.findViewById<TextView>(R.id.headerText).text.toString())
        // textIn joins child texts with nothing, so the newline between the paragraphs comes from
        // the reader's own views.
        assertEquals("First paragraph\nSecond paragraph", textIn(reader.findViewById(R.id.appFrame)))

        val toolbar = reader.findViewById<View>(R.id.toolbarApp)
        // Each tap on enterFullScreen toggles the toolbar, first to GONE and then back to VISIBLE.
        reader.findViewById<View>(R.id.enterFullScreen).performClick()
        assertEquals(View.GONE, toolbar.visibility)
        reader.findViewById<View>(R.id.enterFullScreen).performClick()
        assertEquals(View.VISIBLE, toolbar.visibility)

        reader.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(reader.isFinishing)
    }

    @Test
    fun unreadableFileShowsTheFallbackText() {
        // Plain text under a .docx name is not a zip archive, so the reader shows its fallback
        // text instead of a document.
        val reader = openReader(File(folder, "broken.docx").apply { writeText("not a zip") })
        assertEquals("Can't open this file", textIn(reader.findViewById(R.id.appFrame)))
    }

    @Test
    fun sizesReadInBytesKilobytesAndMegabytes() {
        // 1023 stays in bytes; 1024 is 1.00 KB; 1536 = 1.5 × 1024 gives 1.50 KB; 5 shl 20 =
        // 5,242,880 gives 5.00 MB, with two decimals in each unit above bytes.
        assertEquals(listOf("1023 B", "1.00 KB", "1.50 KB", "5.00 MB"), listOf(1023L, 1024L, 1536L, 5L shl 20).map(::readableFormat))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSaved(): Pair<MainActivity, FragmentSavedBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the saved tab navigates; the idle lets that navigation commit before the
        // fragment is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.saved
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // SavedFragment is the primary navigation fragment of the nav host's child fragment
        // manager.
        return main to (host.childFragmentManager.primaryNavigationFragment as SavedFragment).binding
    }

    /**
     * Only rows that the RecyclerView has laid out as children are seen, which is enough for the
     * few files these tests use.
     */
    private fun rows(saved: FragmentSavedBinding) =
        (0 until saved.wordRV.childCount).map { WordItemLayoutBinding.bind(saved.wordRV.getChildAt(it)) }

    /**
     * first() throws NoSuchElementException when no row shows that name.
     */
    private fun row(saved: FragmentSavedBinding, name: String) = rows(saved).first { it.wordNameTV.text == name }

    // Confirms the delete dialog, then waits for the deletion (on Dispatchers.IO, then Main) to toast.
    private fun delete(saved: FragmentSavedBinding, name: String) {
        // Resetting first keeps a toast from an earlier delete from ending the wait early.
        ShadowToast.reset()
        row(saved, name).deleteFile.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.deleteBtn).performClick()
        // Waits up to five seconds of wall-clock time, idling every 5 ms, because part of the work
        // runs off the main thread.
        val end = System.currentTimeMillis() + 5000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            idle()
        }
        assertEquals("Item Deleted", ShadowToast.getTextOfLatestToast())
        // A final idle lets the list refresh that follows the toast run.
        idle()
    }

    // As SavedFragment starts it.
    private fun openReader(file: File) = Robolectric.buildActivity(
        AppActivity::class.java,
        Intent(app, AppActivity::class.java).putExtra("filePath", file.absolutePath).putExtra("FileName", file.name)
    ).setup().get()

    /**
     * Walks the views depth first; only TextViews add text, and any other leaf adds an empty
     * string.
     */
    private fun textIn(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { textIn(view.getChildAt(it)) }
        else -> ""
    }

    // A minimal .docx: the content types and a document of one <w:p> per paragraph.
    private fun docx(name: String, vararg paragraphs: String) = File(folder, name).also { file ->
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("[Content_Types].xml"))
            // The content types part declares word/document.xml as the main document.
            zip.write(("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">" +
                "<Override PartName=\"/word/document.xml\" ContentType=\"application/" +
                "vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>").toByteArray())
            zip.putNextEntry(ZipEntry("word/document.xml"))
            // Paragraph text is put into the XML as it is, so a paragraph must not contain markup
            // characters such as < or &.
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>" +
                paragraphs.joinToString("") { "<w:p><w:r><w:t>$it</w:t></w:r></w:p>" } + "</w:body></w:document>").toByteArray())
        }
    }
}
