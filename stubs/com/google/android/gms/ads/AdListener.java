// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt): the callbacks that
// DigitalAds overrides, doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    /** Answers a stand-in's load: onAdLoaded, or onAdFailedToLoad(1), an invalid request. */
    static void answerLoad(AdListener listener, boolean loaded) {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(1);
        }
    }
}
