/*
 * Home screen that lets the user pick a PDF with the system content picker, copies it into
 * app-private storage, and then offers to open or convert it. On API level Q and below it also
 * binds the activity-scoped FilesViewModel's PDF list to a RecyclerView; on newer levels only the
 * gAbove11 group is shown and no list is loaded. Conversion, whether of the picked file or of a
 * list item through convertFile, needs a network connection and navigates to the converting
 * fragment with the file's absolute path. Opening list items may show an interstitial first,
 * depending on remote ad settings and adCounter, and a native ad is preloaded when remote settings
 * enable it.
 */
package com.example.pdftoword.ui.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.pdftoword.R
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.databinding.FragmentHomeBinding
import com.example.pdftoword.mvvm.viewmodel.FilesViewModel
import com.example.pdftoword.mvvm.viewmodel.FilesViewModelFactory
import com.example.pdftoword.ui.activities.PdfViewerScreen
import com.example.pdftoword.ui.adapters.PDFAdapter
import com.example.pdftoword.utils.beGone
import com.example.pdftoword.utils.beVisible
import com.example.pdftoword.utils.getFileNameFromUri
import com.example.pdftoword.utils.isNetworkAvailable
import com.example.pdftoword.utils.openActivityWithParameters
import com.example.pdftoword.utils.showToast
import com.evtavo.office.remoteconfig.RemoteClient
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class HomeFragment : Fragment(),PDFAdapter.ItemClick {
    /**
     * Stays null above API level Q because initialization is never called there, so every use goes
     * through ?. calls.
     */
    private var pdfViewModel: FilesViewModel? = null
    private val pdfAdapter: PDFAdapter by lazy { PDFAdapter(this) }
    lateinit var binding: FragmentHomeBinding
    /**
     * Null until a file is picked; after that it always points at filesDir/input.pdf, which each
     * new pick overwrites.
     */
    private var pdfFile: File? = null
    lateinit var fileName:String

    /**
     * Counts opened list items and starts at 1, so the first open (odd) shows no ad and the second
     * (counter 2) shows an interstitial; every branch of itemClick increments it once the viewer
     * is launched.
     */
    var adCounter = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            initialization()
            binding.gAbove11.visibility = View.GONE
            binding.gBelow11.visibility = View.VISIBLE
        }else{
            binding.gAbove11.visibility = View.VISIBLE
            binding.gBelow11.visibility = View.GONE
        }
        clickListener()
        preLoadNativeAd()
    }

    private fun initialization() {
        val factory = FilesViewModelFactory(requireActivity())
        // Scoped to the activity, so any fragment requesting FilesViewModel with the same activity
        // owner gets this instance and its list survives recreation of this fragment.
        pdfViewModel = ViewModelProvider(requireActivity(), factory)[FilesViewModel::class.java]

        binding.pdfRV.adapter = pdfAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; an empty
        // list shows the no-PDF message instead of relying on an empty RecyclerView.
        pdfViewModel?.pdfList?.observe(viewLifecycleOwner) { pdfList ->
            pdfAdapter.updateList(pdfList)
            if (pdfList.isEmpty()) {
                binding.noPdfFileTV.visibility = View.VISIBLE
            } else {
                binding.noPdfFileTV.visibility = View.GONE
            }
        }
    }
    private fun clickListener() {
        binding.mBPdf.setOnClickListener {
            // The MIME filter limits the picker to PDFs, and the chosen URI arrives in the
            // getContent callback.
            getContent.launch("application/pdf")
        }
        binding.mBConvert.setOnClickListener {
            // Conversion needs the local copy made by createPdfFile; if nothing has been picked,
            // pdfFile is null and the toast is shown.
            if(pdfFile?.exists() == true){
                activity?.let {act->
                    if (isNetworkAvailable(act)){
                        val action = HomeFragmentDirections.actionHomeFragmentToConvertingFileFragment(pdfFile?.absolutePath,true)
                        findNavController().navigate(action)
                    }else{
                        context?.let {
                            showToast(it,"Please check your internet connection")
                        }
                    }

                }
            }else{
                activity?.let { showToast(it, "Corrupted File") }
            }
        }
        // Only swaps the groups back; pdfFile keeps pointing at the last copy.
        binding.ivClear.setOnClickListener {
            binding.gSelect.beVisible()
            binding.gConvert.beGone()
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val getContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            fileName = activity?.let { act -> getFileNameFromUri(act, uri) } ?: "File Selected"
            binding.tvName.text = fileName
            // Later steps then work with a plain file path instead of the content URI.
            pdfFile = createPdfFile(uri)
            if (pdfFile!!.exists()){
                binding.gSelect.beGone()
                binding.gConvert.beVisible()
                // The picked file is opened in the viewer right away, and the convert group stays
                // visible for when the user returns.
                activity?.openActivityWithParameters(PdfViewerScreen::class.java){
                    putString("pdfPath",pdfFile!!.absolutePath)
                    putString("pdfName",fileName)
                }
            }
        }
    }

    /**
     * Called by PDFAdapter through ItemClick, with the path of a listed file.
     */
    override fun convertFile(path: String) {
        context?.let {
            if (isNetworkAvailable(it)){
                val action = HomeFragmentDirections.actionHomeFragmentToConvertingFileFragment(path,true)
                findNavController().navigate(action)
            }else{
                showToast(it,"Please check your internet connection")

            }
        }
    }

    override fun itemClick(path: String, fileName: String) {
        activity?.let { act ->
            val remoteAdSettings = RemoteClient.remoteAdSettings ?: run {
                activity?.openActivityWithParameters(PdfViewerScreen::class.java){
                    putString("pdfPath", path)
                    putString("pdfName", fileName)
                }
                adCounter++
                return
            }
            if (remoteAdSettings.interstitialMainId.value) {
                // An interstitial is shown before every second opened file
                if (adCounter % 2 == 0) {
                    // The viewer opens and the counter advances inside the completion callback,
                    // e.g. counter 2 shows the ad, opens the file, and becomes 3.
                    InterstitialAdMain.getInstance()
                        .showInterstitialAdNew(act) {
                            activity?.openActivityWithParameters(PdfViewerScreen::class.java){
                                putString("pdfPath", path)
                                putString("pdfName", fileName)
                            }
                            adCounter++
                        }
                } else {
                    activity?.openActivityWithParameters(PdfViewerScreen::class.java){
                        putString("pdfPath", path)
                        putString("pdfName", fileName)
                    }
                    adCounter++
                }
            } else {
                activity?.openActivityWithParameters(PdfViewerScreen::class.java){
                    putString("pdfPath", path)
                    putString("pdfName", fileName)
                }
                adCounter++
            }
        }

    }

    private fun createPdfFile(pdfUri: Uri): File {
        // A fixed name, so only one picked PDF is kept at a time.
        val outputFile = File(activity?.filesDir,"input.pdf")
        val inputStream: InputStream? = activity?.contentResolver?.openInputStream(pdfUri)
        val outputStream = FileOutputStream(outputFile)

        // use closes both streams; if openInputStream returns null, nothing is copied but
        // FileOutputStream has already created or truncated the file, so it exists with zero
        // bytes.
        outputStream.use { inputStream?.use { input -> input.copyTo(it) } }
        return outputFile
    }
    private fun preLoadNativeAd(){
        activity?.let {
            // Missing remote settings hide the ad area entirely.
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if (remoteAdSettings == null) {
              this.binding.adLayout.root.beGone()
            }else if (remoteAdSettings.nativeHomeScreenId.value) {
                binding.adLayout.root.beVisible()
                NativeAdsHelper(it).loadNativeAds(
                    getString(com.evtavo.office.officereader.R.string.nativeHomeScreenId),
                    { nativeAd ->
                        if (nativeAd != null) {
                            // A null result leaves the layout visible with its shimmer; a loaded
                            // ad is placed into adFrame using the small_native_ad layout.
                            NativeAdsHelper(it).setLoadedNativeAd(
                                binding.adLayout.adFrame,
                                R.layout.small_native_ad,
                                nativeAd,
                                binding.adLayout.splashShimmer
                            )
                        }
                    }
                )

            } else {
                binding.adLayout.root.beGone()
            }
        }
    }



}
