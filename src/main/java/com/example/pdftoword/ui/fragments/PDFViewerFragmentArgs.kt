/*
 * Holds the PDF viewer's path and file name and copies them to and from a Bundle or
 * SavedStateHandle under the keys "path" and "fileName". Both are optional. A missing key falls
 * back to the string "null" for path or "PDF" for fileName, while a key that is present with a
 * null value yields null.
 */
package com.example.pdftoword.ui.fragments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PDFViewerFragmentArgs(
    val path: String? = "null",
    val fileName: String? = "PDF"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("fileName", this.fileName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("path", this.path)
        result.set("fileName", this.fileName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PDFViewerFragmentArgs {
            // Sets the class loader so the Bundle unpacks its values with this app's classes.
            bundle.classLoader = PDFViewerFragmentArgs::class.java.classLoader
            val __path : String?
            __path = if (bundle.containsKey("path")) {
                bundle.getString("path")
            } else {
                "null"
            }
            val __fileName : String?
            __fileName = if (bundle.containsKey("fileName")) {
                bundle.getString("fileName")
            } else {
                "PDF"
            }
            return PDFViewerFragmentArgs(__path, __fileName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PDFViewerFragmentArgs {
            val __path : String?
            __path = if (savedStateHandle.contains("path")) {
                savedStateHandle.get<String>("path")
            } else {
                "null"
            }
            val __fileName : String?
            __fileName = if (savedStateHandle.contains("fileName")) {
                savedStateHandle.get<String>("fileName")
            } else {
                "PDF"
            }
            return PDFViewerFragmentArgs(__path, __fileName)
        }
    }
}
