/*
 * Shows converted files as RecyclerView rows built from WordItemLayoutBinding. Each row has a
 * name, a formatted date-and-size line, and share and delete buttons. Every row action goes
 * through the ItemClicks callback, which gets the file path and, for delete, the adapter position
 * the row was bound at. updateWordFilesList swaps in the file list and updateAdInView stores a
 * NativeAd, and both redraw all rows.
 */
package com.example.pdftoword.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pdftoword.databinding.WordItemLayoutBinding
import com.example.pdftoword.ui.models.PDFModel
import com.example.pdftoword.utils.readableFormat
import com.google.android.gms.ads.nativead.NativeAd
import com.evtavo.office.setSafeOnClickListener
import java.text.SimpleDateFormat
import java.util.Date

class WordAdapter(var itemClick: ItemClicks) :  RecyclerView.Adapter<WordAdapter.ViewHolder>(){
    var wordList : ArrayList<PDFModel> = arrayListOf()
    /**
     * Set only by updateAdInView. It is lateinit, so reading it before that call would throw.
     */
    private lateinit var mainNativeAd : NativeAd

    inner class ViewHolder(var binding: WordItemLayoutBinding): RecyclerView.ViewHolder(binding.root){
        fun bindData(pdfModel: PDFModel,position:Int)
        {
            val details = "${SimpleDateFormat("dd-MM-yyyy , HH:mm").format(Date(pdfModel.date))} - ${readableFormat(pdfModel.size)}"

            binding.wordNameTV.text = pdfModel.pdfName
            binding.wordDetailTV.text = details

            binding.root.setSafeOnClickListener {
                itemClick.itemClick(pdfModel.path,pdfModel.pdfName)
            }
            binding.deleteFile.setOnClickListener {
                // Passes the position captured when this row was bound. Each list update calls
                // notifyDataSetChanged, so rows are bound again and the captured positions follow
                // the new list.
                itemClick.delete(pdfModel.path,position)
            }
            binding.shareFile.setSafeOnClickListener {
                itemClick.share(pdfModel.path)
            }
        }
    }
    interface ItemClicks{
        fun share(path : String)
        fun itemClick(path : String,fileName : String)
        fun delete(path : String,position : Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WordItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(wordList[position],position)
    }

    override fun getItemCount(): Int {
        return wordList.size
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateWordFilesList(wordList : ArrayList<PDFModel>)
    {
        // Stores the caller's list object rather than a copy.
        this.wordList = wordList
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdInView(nativeAd: NativeAd) {
        mainNativeAd = nativeAd
        notifyDataSetChanged()
    }
}
