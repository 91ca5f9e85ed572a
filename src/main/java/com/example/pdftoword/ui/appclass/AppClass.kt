/*
 * Application subclass that publishes itself as a shared static context and fixes the app to light
 * mode at startup.
 */
package com.example.pdftoword.ui.appclass

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.example.pdftoword.ads.OpenApp

class AppClass : Application(){
    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Light mode applies app-wide, whatever the system dark setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    }
    companion object{
        var appContext : Context? = null
        var appOpen : OpenApp? = null
    }
}
