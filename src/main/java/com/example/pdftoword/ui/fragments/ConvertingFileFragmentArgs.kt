/*
 * Holds the conversion screen's two navigation arguments and copies them to and from a Bundle or
 * SavedStateHandle under the keys "path" and "fromHome". Each from method reverses the matching to
 * method, so the keys in each pair must stay identical. The key "path" must be present even though
 * its value may be null, while an absent "fromHome" falls back to false.
 */
package com.example.pdftoword.ui.fragments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConvertingFileFragmentArgs(
    val path: String?,
    val fromHome: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putBoolean("fromHome", this.fromHome)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("path", this.path)
        result.set("fromHome", this.fromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConvertingFileFragmentArgs {
            // The class loader is set before any read, so the Bundle unpacks its values with this
            // app's classes.
            bundle.classLoader = ConvertingFileFragmentArgs::class.java.classLoader
            // Only the key's presence is checked: a Bundle holding path=null gives a null path,
            // while a missing key throws.
            val __path : String?
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path")
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            val __fromHome : Boolean
            __fromHome = if (bundle.containsKey("fromHome")) {
                bundle.getBoolean("fromHome")
            } else {
                false
            }
            return ConvertingFileFragmentArgs(__path, __fromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConvertingFileFragmentArgs {
            val __path : String?
            if (savedStateHandle.contains("path")) {
                __path = savedStateHandle["path"]
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            val __fromHome : Boolean?
            if (savedStateHandle.contains("fromHome")) {
                __fromHome = savedStateHandle["fromHome"]
                if (__fromHome == null) {
                    throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
                }
            } else {
                __fromHome = false
            }
            return ConvertingFileFragmentArgs(__path, __fromHome)
        }
    }
}
