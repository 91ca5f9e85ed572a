/*
 * Holds the storage permission check and request, plus three dialogs: a permission prompt and
 * delete and stop-conversion confirmations. hasPermissions and checkAndRequestPermissions share
 * one permission list that depends on the Android version. Both confirmation dialogs share
 * confirmDialog, which sets the delete_dialog layout and wires its two buttons, and the confirm
 * button alone runs the caller's action.
 */
package com.example.pdftoword.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.example.pdftoword.R
import com.example.pdftoword.databinding.PermissionDialogBinding

// The device file list (Android 10 and older) needs storage access; newer versions use the picker.
private fun storagePermissions(): Array<String> {
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        // On Android 11 and newer, the list is empty, so hasPermissions is true and no request is
        // made.
        arrayOf()
    }
}

fun Context.hasPermissions(): Boolean {
    // all is true for an empty list, so a missing permission list counts as granted.
    return storagePermissions().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

// Requested after the activity has started, so the launcher is registered without a lifecycle
// owner and unregistered once the result arrives.
fun ComponentActivity.checkAndRequestPermissions(onResult: (Boolean) -> Unit) {
    if (hasPermissions()) {
        onResult(true)
        return
    }
    // lateinit lets the result callback refer to the launcher it belongs to.
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = activityResultRegistry.register(
        "storage_permissions",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher.unregister()
        // Any refused permission, or an empty result, reports false.
        onResult(result.isNotEmpty() && result.values.all { it })
    }
    launcher.launch(storagePermissions())
}

/**
 * The dialog cannot be cancelled, so only its two buttons close it, with deleteBtn as the allow
 * choice.
 */
fun Activity.permissionDialog(onAllow: () -> Unit, onRefuse: () -> Unit) {
    val dialog = Dialog(this)
    val binding = PermissionDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    binding.deleteBtn.setOnClickListener {
        dialog.dismiss()
        onAllow()
    }
    binding.cancelBtn.setOnClickListener {
        dialog.dismiss()
        onRefuse()
    }
    dialog.show()
}

/**
 * Uses a new dialog and keeps the layout's own title.
 */
fun Activity.deleteDialog(onDelete: () -> Unit) {
    confirmDialog(Dialog(this), null, onDelete)
}

/**
 * The button text is set after confirmDialog because that call sets the content view the button is
 * found in.
 */
fun cancelDialog(dialog: Dialog, activity: Activity, onCancel: () -> Unit) {
    confirmDialog(dialog, "Do you want to stop converting this file?", onCancel)
    dialog.findViewById<Button>(R.id.deleteBtn)!!.setText(com.evtavo.office.officereader.R.string.stop)
}

// Shows the delete_dialog layout in the given dialog; the title replaces the layout's own when set.
private fun confirmDialog(dialog: Dialog, title: String?, onConfirm: () -> Unit) {
    // Replaces any earlier content, so a dialog passed in again gets fresh views and listeners.
    dialog.setContentView(R.layout.delete_dialog)
    title?.let { dialog.findViewById<TextView>(R.id.dialogTitle)!!.text = it }
    dialog.findViewById<Button>(R.id.deleteBtn)!!.setOnClickListener {
        dialog.dismiss()
        onConfirm()
    }
    // Cancelling only closes the dialog, and the confirm action does not run.
    dialog.findViewById<Button>(R.id.cancelBtn)!!.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}
