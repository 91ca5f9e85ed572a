package com.example.pdftoword

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric creates the Application but not the manifest's content providers, which Android starts with the
 * app (Firebase starts from its init provider). This starts them as the device would, once per test.
 * Static state that a new process would not have goes first (FileProvider keeps the roots of the last test's folders).
 * Retrofit and OkHttp take their Android behaviour (callbacks on the main thread) only on the Android VM, which
 * they recognise by its name, so the host reports it.
 */
fun startManifestProviders() {
    System.setProperty("java.vm.name", "Dalvik")
    FirebaseApp.clearInstancesForTest()
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}
