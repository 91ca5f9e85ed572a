/*
 * Displays a PDF whose path comes from the launching intent, with an optional small native ad
 * below it. onCreate inflates the binding, then loads the PDF, wires the toolbar buttons and
 * decides whether to show the ad. The ad decision reads RemoteClient.remoteAdSettings as it stands
 * at that moment and hides the ad layout when the settings are null or the viewer flag is off.
 */
package com.example.pdftoword.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.pdftoword.R
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.ads.OpenApp
import com.example.pdftoword.databinding.ActivityPdfViewerScreenBinding
import com.example.pdftoword.utils.beGone
import com.example.pdftoword.utils.beVisible
import com.evtavo.office.remoteconfig.RemoteClient
import java.io.File

class PdfViewerScreen : AppCompatActivity() {
    private val binding: ActivityPdfViewerScreenBinding by lazy {
        ActivityPdfViewerScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        loadPdf()
        handleClicks()
        displayNative()

    }


    private fun loadPdf() {
        window.statusBarColor = ContextCompat.getColor(this, com.evtavo.office.officereader.R.color.reddark)
        val fileName = intent?.getStringExtra("pdfName") ?: getString(R.string.pdf_viewer)
        intent?.let {
            val path = it.getStringExtra("pdfPath")
            // With no "pdfPath" extra nothing is loaded and the viewer stays empty.
            path?.let {
                binding.pdfView.fromFile(File(it))
                    .load()
                // The flag is set only when a path was supplied.
                OpenApp.showingAd = true
            }

        }
    }

    private fun handleClicks() {
        // Both toolbar buttons only go back.
        binding.inToolbar.menuBtn.setOnClickListener { onBackPressed() }
        binding.inToolbar.ivDone.setOnClickListener { onBackPressed() }
    }

    private fun displayNative() {
        val remoteAdSettings = RemoteClient.remoteAdSettings
        // A null settings object and a disabled flag both end with the ad layout hidden.
        if (remoteAdSettings != null) {
            if (remoteAdSettings.nativePdfFileViewerId.value) {
                beVisible(binding.smallAdLayout.rootLayout)
                NativeAdsHelper(this).setNativeAd(
                    splashShimmer = binding.smallAdLayout.splashShimmer,
                    adFrame = binding.smallAdLayout.nativeAdContainerView,
                    adLayout = R.layout.small_native_ad,
                    adUnitId = getString(com.evtavo.office.officereader.R.string.nativePdfFileViewerId)
                )
            } else {
                beGone(binding.smallAdLayout.rootLayout)
            }
        } else {
            beGone(binding.smallAdLayout.rootLayout)
        }
    }
}
