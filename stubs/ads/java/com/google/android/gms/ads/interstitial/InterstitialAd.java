// Stand-in for the ads SDK and the ad network (plain ads, no network): a plain interstitial, loaded
// and shown as FullScreenAd describes.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        answer(adUnitId, loadCallback, new InterstitialAd());
    }
}
