// Stand-in for the ads SDK and the ad network (plain ads, no network): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
