/*
 * Holds the on/off ad flags that RemoteClient parses with Gson from the remote-config JSON, one
 * RemoteAdDetails per serialized key. Every parameter defaults to an enabled flag, so the
 * no-argument instance doubles as the in-app default payload.
 */
package com.evtavo.office.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson builds through the no-arg constructor and absent keys stay
 * RemoteAdDetails(true).
 */
data class AdsRemoteConfigModel(
    @SerializedName(value = "appId")
    val appId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "appOpenId")
    val appOpenAd: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "interstitialMainId")
    var interstitialMainId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "interstitialSplashId")
    val interstitialSplashId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "nativeConvertingScreenId")
    val nativeConvertingScreenId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "nativeDocViewerId")
    val nativeDocViewerId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "nativeHomeScreenId")
    val nativeHomeScreenId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "nativePdfFileViewerId")
    val nativePdfFileViewerId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "nativeSavedFilesId")
    val nativeSavedFilesId: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName(value = "nativeSplashId")
    val nativeSplashId: RemoteAdDetails = RemoteAdDetails(true)
) {
    /**
     * Delegates to Any.toString, so output shows class name and hash, not field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
