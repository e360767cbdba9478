// Stand-in for the AdMob SDK's InterstitialAd (an ad service, not rebuilt): loading succeeds at
// once, and showing only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    /**
     * The context is ignored here; AdMob's InterstitialAd uses it to load and show ads.
     */
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "shown");
    }
}
