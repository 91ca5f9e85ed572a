/*
 * Lists the saved Word files held by an activity-scoped FilesViewModel and lets the user open,
 * share or delete them, with ads gated by remote settings. onCreateView fetches the view model,
 * and onViewCreated requests the files and observes wordFilesList. Each list update goes into
 * WordAdapter and switches between the empty-state text and the RecyclerView. The adapter reports
 * clicks back through the ItemClicks methods below. adCounter is shared between clicks so that an
 * interstitial can appear only on even-numbered opens.
 */
package com.example.pdftoword.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.example.pdftoword.R
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.ads.NativeAdsHelper
import com.example.pdftoword.databinding.FragmentSavedBinding
import com.example.pdftoword.mvvm.viewmodel.FilesViewModel
import com.example.pdftoword.mvvm.viewmodel.FilesViewModelFactory
import com.example.pdftoword.ui.adapters.WordAdapter
import com.example.pdftoword.utils.beGone
import com.example.pdftoword.utils.beVisible
import com.example.pdftoword.utils.deleteDialog
import com.example.pdftoword.utils.shareFile
import com.example.pdftoword.utils.showToast
import com.evtavo.office.officereader.AppActivity
import com.evtavo.office.remoteconfig.RemoteClient

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavedFragment : Fragment(), WordAdapter.ItemClicks {

    lateinit var binding : FragmentSavedBinding
    /**
     * Set in onCreateView and scoped to the activity, so any fragment that requests FilesViewModel
     * from the same activity gets this instance.
     */
    private var wordFilesViewModel : FilesViewModel? = null
    private val wordAdapter by lazy { WordAdapter(this) }
    /**
     * Starts at 1 and rises after every itemClick, so the first open skips the ad and the second
     * (counter 2) can show it.
     */
    private var adCounter: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSavedBinding.inflate(layoutInflater,container,false)
        val factory = FilesViewModelFactory(requireActivity())
        wordFilesViewModel = ViewModelProvider(requireActivity(), factory)[FilesViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer below receives the result through wordFilesList rather than a return value.
        activity?.let { wordFilesViewModel?.getAllWordFiles(it) }
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never touch
        // a stale binding.
        wordFilesViewModel?.wordFilesList?.observe(viewLifecycleOwner){
            wordAdapter.updateWordFilesList(it)

            if(it.size==0){
                binding.noWordFileTV.visibility = View.VISIBLE
                binding.wordRV.visibility = View.GONE
            }else{
                binding.noWordFileTV.visibility = View.GONE
                binding.wordRV.visibility = View.VISIBLE
            }
        }
        binding.wordRV.adapter = wordAdapter

        preLoadNativeAd()
        
    }

    override fun delete(path: String, position: Int) {
        activity?.let {

            it.deleteDialog(
                {
                    // File removal runs on the IO dispatcher, and the adapter list is changed only
                    // on Main.
                    CoroutineScope(Dispatchers.IO).launch {

                        val file = File(path)

                        // If the file is already gone, the list keeps its entry, but the
                        // completion handler still refreshes the list and shows the toast.
                        if(file.exists()) {
                            file.delete()

                            // position is the adapter index passed by the caller, so it must still
                            // match wordList when this runs.
                            withContext(Dispatchers.Main) { wordAdapter.wordList.removeAt(position) }

                        }
                    }.invokeOnCompletion {

                        // invokeOnCompletion may run on a background thread, so the UI work is
                        // relaunched on Main.
                        CoroutineScope(Dispatchers.Main).launch {
                            wordAdapter.notifyDataSetChanged()
                            context?.showToast("Item Deleted")

                            // Only the change to empty is handled here, because a deletion can
                            // never make the list non-empty.
                            if (wordAdapter.wordList.size == 0) {
                                binding.noWordFileTV.visibility = View.VISIBLE
                                binding.wordRV.visibility = View.GONE
                            }
                        }

                    }


                }
            )

        }
    }

    override fun share(path: String) {

        // Nothing happens when the fragment is detached and activity is null.
        activity?.shareFile(path)
    }

    override fun itemClick(path: String, fileName: String) {
        activity?.run {

            // With no remote settings loaded, the file opens directly without any ad.
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if(remoteAdSettings!=null) {

            if (remoteAdSettings.interstitialMainId.value) {
                // The interstitial is shown on every second opened file
                if (adCounter % 2 == 0) {
                    // Opening is deferred to the callback passed to the ad helper, so the viewer
                    // starts only when the helper invokes it.
                    InterstitialAdMain.getInstance().showInterstitialAdNew(this) {
                        val intent = Intent()
                        // The target class is set only while the fragment still has a context.
                        context?.let { intent.setClass(it, AppActivity::class.java) }
                        intent.putExtra("filePath", path)
                        intent.putExtra("FileName", fileName)
                        this@SavedFragment.startActivity(intent)
                    }
                } else {
                    val intent = Intent()
                    context?.let { intent.setClass(it, AppActivity::class.java) }
                    intent.putExtra("filePath", path)
                    intent.putExtra("FileName", fileName)
                    this@SavedFragment.startActivity(intent)
                }
            } else {
                val intent = Intent()
                context?.let { intent.setClass(it, AppActivity::class.java) }
                intent.putExtra("filePath", path)
                intent.putExtra("FileName", fileName)
                this@SavedFragment.startActivity(intent)
            }
                
                
            }else{
            val intent = Intent()
            context?.let { intent.setClass(it, AppActivity::class.java) }
            intent.putExtra("filePath", path)
            intent.putExtra("FileName", fileName)
            this@SavedFragment.startActivity(intent)
            }
        }
        // Incremented even when no ad is configured or the activity is null, so the even/odd
        // pattern counts every click.
        adCounter++
    }

    /**
     * Shows the ad container only when remote settings exist and nativeSavedFilesId is enabled,
     * and hides it in every other case.
     */
    private fun preLoadNativeAd() {
        activity?.run {
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if (remoteAdSettings!=null) {
                if (remoteAdSettings.nativeSavedFilesId.value) {
                    binding.adLayout.rootLayout.beVisible()

                    NativeAdsHelper(this).loadNativeAds(this@SavedFragment.getString(com.evtavo.office.officereader.R.string.nativeSavedFilesId), { nativeAd ->
                        if (nativeAd != null) {
                            NativeAdsHelper(this).setLoadedNativeAd(
                                binding.adLayout.adFrame,
                                R.layout.small_native_ad,
                                nativeAd,
                                binding.adLayout.splashShimmer
                            )
                        }
                    })
                }else{
                    binding.adLayout.rootLayout.beGone()
                }
            }else{
                binding.adLayout.rootLayout.beGone()
            }
        }
    }

}
