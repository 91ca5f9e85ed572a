/*
 * Shows the plain text of a Word document named by a path in the starting intent, with back, share
 * and full-screen buttons and a native ad that remote settings switch on or off. onCreate sets the
 * content view before anything touches the views, then loads the text, wires the buttons and sets
 * up the ad. displayNative decides whether the ad area is visible. The full-screen toggle saves
 * that choice and puts it back on return. Both the file path and the header's file name come from
 * intent extras.
 */
package com.evtavo.office.officereader

import android.os.Bundle
import android.util.Xml
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.utils.beGone
import com.example.pdftoword.utils.beVisible
import com.example.pdftoword.utils.shareFile
import com.evtavo.office.officereader.databinding.AppActivityBinding
import com.evtavo.office.remoteconfig.RemoteClient
import org.xmlpull.v1.XmlPullParser
import java.util.zip.ZipFile

class AppActivity : AppCompatActivity() {
    private val binding: AppActivityBinding by lazy {
        AppActivityBinding.inflate(layoutInflater)
    }
    /**
     * Built in code rather than in the layout. loadDocument wraps it in a ScrollView and adds that
     * to appFrame.
     */
    private val documentText: TextView by lazy { TextView(this) }
    private var fullScreen = false
    /**
     * Holds VISIBLE until the first switch into full screen records the ad area's real state.
     */
    private var adVisibility = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        loadDocument()
        handleClicks()
        displayNative()
    }

    private fun loadDocument() {
        binding.headerText.text = intent?.getStringExtra("FileName")
        val path = intent?.getStringExtra("filePath")
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        documentText.setPadding(padding, padding, padding, padding)
        // A null path makes path!! throw, and that or any failure while reading the zip ends in
        // the catch, so the screen shows the message instead of crashing.
        documentText.text = try {
            readDocxText(path!!)
        } catch (e: Exception) {
            "Can't open this file"
        }
        // A ScrollView takes a single child, so the text view scrolls as one block.
        binding.appFrame.addView(ScrollView(this).apply { addView(documentText) })
    }

    // The text of each <w:p> paragraph of word/document.xml (its <w:t> runs), one paragraph a line.
    private fun readDocxText(path: String): String = ZipFile(path).use { zip ->
        val parser = Xml.newPullParser()
        // With namespace processing off, tag names keep their prefix, so the checks below compare
        // the literal names "w:t" and "w:p".
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(zip.getInputStream(zip.getEntry("word/document.xml")), "UTF-8")
        val text = StringBuilder()
        // Example: a paragraph with the runs "Hel" and "lo" followed by an empty paragraph gives
        // "Hello\n\n" before trimming.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "w:t") {
                // nextText returns the run's text and leaves the parser on the run's end tag, so
                // the loop's next call moves past it.
                text.append(parser.nextText())
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "w:p") {
                text.append('\n')
            }
        }
        // trimEnd drops the newlines left by the last paragraphs, so "Hello\n\n" becomes "Hello".
        text.toString().trimEnd()
    }

    private fun handleClicks() {
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.shareFile.setOnClickListener {
            // Reads the path extra again, and does nothing when it is absent.
            intent?.getStringExtra("filePath")?.let { shareFile(it) }
        }
        binding.enterFullScreen.setOnClickListener { toggleFullScreen() }
    }

    private fun toggleFullScreen() {
        fullScreen = !fullScreen
        if (fullScreen) {
            // The ad area's state is kept, so leaving full screen doesn't show an ad that is off.
            adVisibility = binding.adLayout.rootLayout.visibility
            beGone(binding.toolbarApp)
            beGone(binding.adLayout.rootLayout)
        } else {
            beVisible(binding.toolbarApp)
            binding.adLayout.rootLayout.visibility = adVisibility
        }
    }

    private fun displayNative() {
        val remoteAdSettings = RemoteClient.remoteAdSettings
        // The native ad appears only when remote settings exist and nativeDocViewerId is on.
        if (remoteAdSettings != null) {
            if (remoteAdSettings.nativeDocViewerId.value) {
                beVisible(binding.adLayout.rootLayout)
                NativeAdsHelper(this).setNativeAd(
                    splashShimmer = binding.adLayout.splashShimmer,
                    adFrame = binding.adLayout.nativeAdContainerView,
                    adLayout = com.example.pdftoword.R.layout.small_native_ad,
                    adUnitId = getString(R.string.nativeDocViewerId)
                )
            } else {
                beGone(binding.adLayout.rootLayout)
            }
        } else {
            beGone(binding.adLayout.rootLayout)
        }
    }
}
