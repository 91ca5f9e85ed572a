package com.example.pdftoword.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.example.pdftoword.R
import com.example.pdftoword.utils.isNetworkAvailable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads native ads and shows them in an ad frame, inflated from a NativeAdView layout with the
 * ad_* view ids.
 */
class NativeAdsHelper(private val activity: Activity) {

    /**
     * The shimmer runs while the ad loads; when offline or when the load fails, the shimmer and
     * the frame are hidden.
     */
    fun setNativeAd(splashShimmer: ShimmerFrameLayout, adFrame: FrameLayout, adLayout: Int, adUnitId: String) {
        splashShimmer.startShimmer()
        loadNativeAds(adUnitId) { nativeAd ->
            if (nativeAd != null) {
                setLoadedNativeAd(adFrame, adLayout, nativeAd, splashShimmer)
            } else {
                splashShimmer.stopShimmer()
                splashShimmer.visibility = View.GONE
                adFrame.visibility = View.GONE
            }
        }
    }

    /**
     * Calls back with the loaded ad, or with null when offline or when the load fails.
     */
    fun loadNativeAds(adUnitId: String, callback: (NativeAd?) -> Unit) {
        if (!isNetworkAvailable(activity)) {
            callback(null)
            return
        }
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd -> callback(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("NativeAd____", loadAdError.message)
                    callback(null)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Replaces the frame's content with the ad and hides the shimmer. Parts the ad lacks (icon,
     * star rating) are hidden; only the large layout has the star rating view.
     */
    fun setLoadedNativeAd(adFrame: FrameLayout, adLayout: Int, nativeAd: NativeAd, shimmer: ShimmerFrameLayout) {
        val adView = activity.layoutInflater.inflate(adLayout, adFrame, false) as NativeAdView
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)!!.apply { text = nativeAd.headline }
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)!!.apply { text = nativeAd.callToAction }
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)!!.apply { text = nativeAd.advertiser }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)!!.apply {
            nativeAd.icon?.let { setImageDrawable(it.drawable) } ?: run { visibility = View.GONE }
        }
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)?.apply {
            nativeAd.starRating?.let { rating = it.toFloat() } ?: run { visibility = View.GONE }
        }
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.setNativeAd(nativeAd)
        adFrame.removeAllViews()
        adFrame.addView(adView)
        adFrame.visibility = View.VISIBLE
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }
}
