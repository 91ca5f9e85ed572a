// Stand-in for the ads SDK and the ad network (plain ads, no network): hears an AdLoader's failure.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
