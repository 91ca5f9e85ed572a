/*
 * Builds the navigation actions that leave the home screen, where each public factory wraps its
 * arguments in a private NavDirections object pairing an action id with an argument Bundle. The
 * bundle keys match those that ConvertingFileFragmentArgs and PDFViewerFragmentArgs read, and
 * those classes rebuild the values at the destination.
 */
package com.example.pdftoword.ui.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import com.example.pdftoword.R

class HomeFragmentDirections private constructor() {
    private data class ActionHomeFragmentToConvertingFileFragment(
        val path: String?,
        val fromHome: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_convertingFileFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("path", this.path)
                result.putBoolean("fromHome", this.fromHome)
                return result
            }
    }

    /**
     * The defaults are the strings "null" and "PDF", the same fallbacks PDFViewerFragmentArgs
     * uses. The default path is therefore a four-letter string, not a null reference.
     */
    private data class ActionHomeFragmentToPDFViewerFragment(
        val path: String? = "null",
        val fileName: String? = "PDF"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_PDFViewerFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("path", this.path)
                result.putString("fileName", this.fileName)
                return result
            }
    }

    companion object {
        fun actionHomeFragmentToConvertingFileFragment(path: String?, fromHome: Boolean =
                false): NavDirections = ActionHomeFragmentToConvertingFileFragment(path, fromHome)

        fun actionHomeFragmentToPDFViewerFragment(path: String? = "null", fileName: String? =
                "PDF"): NavDirections = ActionHomeFragmentToPDFViewerFragment(path, fileName)
    }
}
