/*
 * Adds extension functions on Context, Activity and View. They cover per-tool storage paths,
 * toasts, showing and hiding views, starting activities with extras, sharing a file through a
 * FileProvider URI, and opening email, store and privacy links. Each link or share helper builds
 * an implicit intent and starts it from the receiving context.
 */
package com.example.pdftoword.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.example.pdftoword.R
import java.io.File

// Each tool saves into its own folder under the app's external files folder.
fun Context.getStorage(toolType: ToolType): String {
    // Only builds the path, under a folder named by toolType.name, and does not create that
    // folder.
    return File(getExternalFilesDir(null), toolType.name).absolutePath
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun Activity.openActivityWithParameters(activity: Class<*>, parameters: Bundle.() -> Unit) {
    val intent = Intent(this, activity)
    // The caller's lambda fills a new Bundle, which becomes the intent's extras.
    intent.putExtras(Bundle().apply(parameters))
    startActivity(intent)
}

fun Activity.shareFile(path: String) {
    val file = File(path)
    // The authority must match a FileProvider declared for the app, and the file must sit under
    // one of its configured paths, or this call throws an IllegalArgumentException.
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // Lets the chosen app read the content URI without any storage permission of its own.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, getString(R.string.share)))
}

fun Context.sendEmail() {
    // A bare mailto: sets no recipient and limits the choice to email apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} ${getString(R.string.feedback)}")
    startActivity(intent)
}

internal fun Context.storeLink(): String {
    // Builds the Play Store page link for this app from its package name.
    return "https://play.google.com/store/apps/details?id=$packageName"
}

fun Context.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    intent.putExtra(Intent.EXTRA_TEXT, storeLink())
    startActivity(Intent.createChooser(intent, getString(R.string.share)))
}

fun Context.openPrivacyPolicy() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ppUrl))))
}
