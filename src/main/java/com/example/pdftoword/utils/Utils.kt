/*
 * Top-level helpers: two global callback slots that only their setters can write, a byte-size
 * formatter, a connectivity check with a pre-M fallback, thin wrappers over Context and View
 * extensions, and a content-URI display-name lookup.
 */
package com.example.pdftoword.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.View

// Set by MainActivity, invoked by the fragments that hide the bottom navigation or switch to Saved.
var bottomNavigationVisibility: ((Boolean) -> Unit)? = null
    private set
var savedFile: (() -> Unit)? = null
    private set

/**
 * Each call replaces the previous callback, so only the last one registered is kept.
 */
fun setBottomNavigationVisibility(callback: (Boolean) -> Unit) {
    bottomNavigationVisibility = callback
}

fun setSavedFile(callback: () -> Unit) {
    savedFile = callback
}

/**
 * Uses binary units. For example, 1023 gives "1023 B", 1536 gives "1.50 KB" and 1048576 gives
 * "1.00 MB". %.2f rounds and follows the default locale's decimal separator.
 */
fun readableFormat(size: Long): String {
    return when {
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> "%.2f KB".format(size / 1024.0)
        else -> "%.2f MB".format(size / (1024.0 * 1024.0))
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // If there are no capabilities for the active network, it reports offline. Only Wi-Fi,
        // cellular or ethernet transports count as connected.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } else {
        @Suppress("DEPRECATION")
        manager.activeNetworkInfo?.isConnected == true
    }
}

fun showToast(context: Context, message: String) {
    context.showToast(message)
}

fun beVisible(view: View) {
    view.beVisible()
}

fun beGone(view: View) {
    view.beGone()
}

/**
 * Asks only for the display name. Returns null when no cursor comes back or the cursor has no
 * rows, and use closes the cursor either way.
 */
fun getFileNameFromUri(context: Context, uri: Uri): String? {
    return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
}
