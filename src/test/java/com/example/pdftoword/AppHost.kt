package com.example.pdftoword

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric creates the Application but not the manifest's content providers, which Android starts with the
 * app (Firebase starts from its init provider). This starts them as the device would, once per test.
 */
fun startManifestProviders() {
    FirebaseApp.clearInstancesForTest()
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}
