/*
 * Keeps the PDF and Word file lists as LiveData for observers. Each getAll call with a Context
 * fetches its list from FilesRepository and sets it directly, so calls must run on the main
 * thread.
 */
package com.example.pdftoword.mvvm.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.pdftoword.mvvm.repository.FilesRepository
import com.example.pdftoword.ui.models.PDFModel

import java.util.ArrayList

class FilesViewModel(context: Context) : ViewModel() {
    var pdfRepository = FilesRepository()
    var _pdfList = MutableLiveData<ArrayList<PDFModel>>()
    /**
     * This is the same object as _pdfList, so observers of either one see every update.
     */
    var pdfList: MutableLiveData<ArrayList<PDFModel>> = _pdfList
    var _wordFilesList = MutableLiveData<ArrayList<PDFModel>>()
    var wordFilesList: MutableLiveData<ArrayList<PDFModel>> = _wordFilesList

    fun getAllPdfFiles(context: Context) {
        // This replaces the whole list, and observers are notified even when its contents are
        // unchanged.
        _pdfList.value = pdfRepository.getPdfList(context)
    }

    fun getAllWordFiles(context: Context) {
        _wordFilesList.value = pdfRepository.getWordFilesList(context)
    }
}
