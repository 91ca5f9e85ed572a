/*
 * Displays PDFModel entries in a RecyclerView, one PdfItemLayoutBinding row each, showing the name
 * and a date-and-size line. Row taps and convert-button taps go to the ItemClick callback with the
 * entry's path, so the hosting screen decides what each one does. updateList replaces the whole
 * list and redraws every row.
 */
package com.example.pdftoword.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pdftoword.databinding.PdfItemLayoutBinding
import com.example.pdftoword.ui.models.PDFModel
import com.example.pdftoword.utils.readableFormat
import com.evtavo.office.setSafeOnClickListener
import java.text.SimpleDateFormat
import java.util.Date

class PDFAdapter(var itemClick: ItemClick) : RecyclerView.Adapter<PDFAdapter.ViewHolder>() {
    var pdfList : ArrayList<PDFModel> = arrayListOf()

    inner class ViewHolder(var binding: PdfItemLayoutBinding): RecyclerView.ViewHolder(binding.root){
        fun bindData(pdfModel: PDFModel)
        {
            // The detail line is the formatted date, a dash, then the size from readableFormat.
            // SimpleDateFormat uses the device's default locale and time zone and is created anew
            // on each bind.
            val details = "${SimpleDateFormat("dd-MM-yyyy , HH:mm").format(Date(pdfModel.date))} - ${readableFormat(pdfModel.size)}"

            binding.pdfNameTV.text = pdfModel.pdfName
            binding.pfdDetailTV.text = details
            binding.convertBtn.setSafeOnClickListener {
                // Convert passes only the path, while a row tap below also passes the display
                // name.
                itemClick.convertFile(pdfModel.path)
            }
            binding.root.setSafeOnClickListener {
                itemClick.itemClick(pdfModel.path,pdfModel.pdfName)
            }
        }
    }
    interface ItemClick{
        fun convertFile(path : String)
        fun itemClick(path : String,fileName : String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding = PdfItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(pdfList[position])
    }

    override fun getItemCount(): Int {
       return pdfList.size
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updatedList : ArrayList<PDFModel>)
    {
        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes to it only show after another notify.
        this.pdfList = updatedList
        notifyDataSetChanged()
    }

}
