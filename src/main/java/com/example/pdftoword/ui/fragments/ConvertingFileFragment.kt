/*
 * Runs one PDF-to-Word conversion screen. It reads a file path and a from-home flag from
 * navigation arguments, starts the server conversion at most once, and mirrors the Progress
 * callbacks into the progress bar, percentage and status text. On success it shows a
 * non-cancelable dialog, waits two seconds, then pops back and invokes savedFile, optionally after
 * an interstitial. On failure it toasts, waits 200 ms and does the same. The bottom navigation is
 * hidden while the fragment is attached, and a native ad is shown or hidden according to remote ad
 * settings.
 */
package com.example.pdftoword.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.pdftoword.R
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.api.pdfConvertingCalls.ConvertingCalls
import com.example.pdftoword.api.pdfConvertingCalls.Progress
import com.example.pdftoword.databinding.FragmentConvertingFileBinding
import com.example.pdftoword.mvvm.viewmodel.FilesViewModel
import com.example.pdftoword.mvvm.viewmodel.FilesViewModelFactory
import com.example.pdftoword.utils.ToolType
import com.example.pdftoword.utils.beGone
import com.example.pdftoword.utils.beVisible
import com.example.pdftoword.utils.bottomNavigationVisibility
import com.example.pdftoword.utils.cancelDialog
import com.example.pdftoword.utils.savedFile
import com.evtavo.office.remoteconfig.RemoteClient
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConvertingFileFragment : Fragment() {
    private lateinit var binding: FragmentConvertingFileBinding
    private val args: ConvertingFileFragmentArgs by navArgs()
    private lateinit var pdfViewModel: FilesViewModel
    /**
     * Created in initialization during onViewCreated; successfullyCompleted and onDestroyView both
     * use it and rely on it already existing.
     */
    lateinit var builder: AlertDialog

    private var dialog: Dialog? = null
    /**
     * Stays true across view recreation because the instance is retained, so a recreated view does
     * not start a second conversion.
     */
    private var conversionStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Kept across activity recreation, so the running conversion reports to the new views.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConvertingFileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = FilesViewModelFactory(requireActivity())
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        pdfViewModel =
            ViewModelProvider(requireActivity(), factory)[FilesViewModel::class.java]
        initialization()
        displayNative()
        handleBackPress()
    }

    private fun handleBackPress() {
        // Enabled from the start and tied to viewLifecycleOwner, so it is removed with the view.
        // While registered, back never pops directly: it goes through cancelDialog, and if dialog
        // is null the press does nothing.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.let { activity ->
                    dialog?.let {
                        cancelDialog(it, activity) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    private fun initialization() {
        builder = AlertDialog.Builder(activity).create()
        dialog = activity?.let { Dialog(it) }
        val path = args.path
        Log.d("initializationasdas", "initialization: $path")
        val fromHome = args.fromHome
        val localStorageFile = path?.let { File(it) }
        // Conversion starts once, only when the screen was opened from home with a non-null path.
        // Otherwise the screen stays idle.
        if (fromHome && localStorageFile != null && !conversionStarted) {
            conversionStarted = true
            convertPDFToWord(localStorageFile)
        }
    }

    private fun convertPDFToWord(localStorageFile: File) {
        // Each callback writes straight into binding, so it assumes the fragment's view still
        // exists when progress arrives.
        ConvertingCalls(requireActivity()).getServerTask(localStorageFile, object : Progress {

            override fun progress(progress: Int) {
                binding.fileLoading.progress = progress
                binding.progressValue.text = "$progress%"
                // At 99 the status line is cleared. For example, progress 99 shows "99%" with
                // blank status text until currentStatus or a success or failure callback follows.
                if (progress == 99)
                    binding.fileStatus.text = ""
            }

            override fun fail() {
                // activity is null once the fragment is detached; then only a log line is written
                // and no navigation is attempted.
                if (activity != null) {
                    Toast.makeText(activity, "Try Again", Toast.LENGTH_SHORT).show()
                    // lifecycleScope is tied to the fragment, so this delayed pop is cancelled if
                    // the fragment is destroyed first. The 200 ms lets the toast appear before
                    // leaving.
                    lifecycleScope.launch {
                        delay(200)
                        findNavController().popBackStack()
                        savedFile?.invoke()
                    }

                } else
                    Log.d("kahsdkjahskdj", "downloadingSuccess: data null")
            }

            override fun currentStatus(status: String) {
                binding.fileStatus.text = status
            }

            override fun downloadingSuccess() {
                if (activity != null) {
                    // The success dialog is shown before the back-press dialog is dismissed, so
                    // the screen is never left without a dialog in between.
                    successfullyCompleted()
                    dialog?.dismiss()
                    // Keep the success dialog visible briefly before leaving the screen
                    lifecycleScope.launch {
                        delay(2000)

                        builder.dismiss()

                        activity?.let {
                            // A null settings object or a false flag takes the else branch. Both
                            // branches end with popBackStack then savedFile; on the ad path this
                            // happens in the interstitial's completion callback.
                            if (RemoteClient.remoteAdSettings?.interstitialMainId?.value == true) {

                                    InterstitialAdMain.getInstance()
                                        .showInterstitialAdNew(
                                            it
                                        ) {
                                            findNavController().popBackStack()
                                            savedFile?.invoke()
                                        }
                            } else {
                                findNavController().popBackStack()
                                savedFile?.invoke()
                            }

                        }
                    }
                } else
                    Log.d("kahsdkjahskdj", "downloadingSuccess: data null")
            }
        }, ToolType.PDF


        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with onDetach, which shows the bottom navigation again.
        bottomNavigationVisibility?.invoke(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the success dialog from outliving the view, for example when the view is destroyed
        // during the 2000 ms wait.
        builder.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        bottomNavigationVisibility?.invoke(true)
    }


    fun successfullyCompleted() {
        // The view is inflated with no parent because the dialog supplies its own window; setView
        // replaces any earlier content on the reused builder.
        val view = layoutInflater.inflate(R.layout.item_converted_successfully, null)
        builder.setView(view)
        builder.setCancelable(false)
        builder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items other menus added, so only toolbar_menu remains, minus the
        // hidden rating item.
        menu.clear()
        inflater.inflate(R.menu.toolbar_menu, menu)
        val ratingItem = menu.findItem(R.id.ratingg)
        ratingItem?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun displayNative() {
        // Null remote settings count the same as false, so the ad container is hidden.
        if (RemoteClient.remoteAdSettings?.nativeConvertingScreenId?.value == true) {
            binding.adLayout.rootLayout.beVisible()
            activity?.let { activity ->
                val nativeAdsHelper = NativeAdsHelper(activity)
                val shimmer = binding.adLayout.splashShimmer
                val nativeAdsContainer = binding.adLayout.nativeAdContainerView
                nativeAdsHelper.setNativeAd(
                    shimmer, nativeAdsContainer, R.layout.large_nativead,
                    getString(com.evtavo.office.officereader.R.string.nativeConvertingScreenId)
                )
            }
        } else {
            binding.adLayout.rootLayout.beGone()
        }
    }
}
