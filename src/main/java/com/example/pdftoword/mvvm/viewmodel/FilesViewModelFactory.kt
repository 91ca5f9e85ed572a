/*
 * Gives ViewModelProvider a way to build FilesViewModel with a Context, whichever ViewModel class
 * it is asked for.
 */
package com.example.pdftoword.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FilesViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds FilesViewModel for every requested class, so the unchecked cast only holds when T
        // is FilesViewModel.
        return FilesViewModel(context) as T
    }
}
