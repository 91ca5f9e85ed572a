/*
 * Loads the ad settings from Firebase Remote Config and delivers them to a callback.
 * getSplashRemoteConfig calls init, which sets a one-hour minimum fetch interval and registers a
 * Gson-serialized default model under the remote_topic key. It then runs fetchAndActivate. On
 * success, getRemoteConfig parses that key's JSON, and the result is cached in remoteAdSettings
 * and passed to the listener. On failure, neither happens.
 */
package com.evtavo.office.remoteconfig

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.evtavo.office.officereader.R

object RemoteClient {
    /**
     * Stays null until the first successful fetch.
     */
    var remoteAdSettings: AdsRemoteConfigModel? = null
    var fetchInterval: Long = 3600L
    private fun init(context: Context): FirebaseRemoteConfig {
        fetchInterval = 3600
        Log.e("TAG", "init: $fetchInterval ")
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchInterval).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                context.getString(R.string.remote_topic) to Gson().toJson(
                    AdsRemoteConfigModel()
                )
            )
        )
        return firebaseRemoteConfig
    }

    private fun getRemoteConfig(
        context: Context, firebaseRemoteConfig: FirebaseRemoteConfig
    ): AdsRemoteConfigModel {
        val jsonData = firebaseRemoteConfig.getString(context.getString(R.string.remote_topic))
        Log.e("TAG", "getRemoteConfig\n$jsonData")
        return Gson().fromJson(jsonData, AdsRemoteConfigModel::class.java)
    }

    fun getSplashRemoteConfig(
        context: Activity,
        listener: (AdsRemoteConfigModel) -> Unit
    ) {
        val firebaseRemoteConfig = init(context)
        // Bound to the activity, so the listener is removed when it stops and the callback may
        // never run.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(context)
            { task ->
                if (task.isSuccessful) {
                    getRemoteConfig(context, firebaseRemoteConfig).also {
                        // Cached before the listener runs, so the callback sees the new value in
                        // remoteAdSettings.
                        remoteAdSettings = it
                        listener(it)
                    }
                }
            }
    }

}
