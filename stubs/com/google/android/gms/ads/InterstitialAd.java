// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt). loadAd answers on
// the main looper, onAdLoaded with an ad unit id, onAdFailedToLoad without one; isLoaded() holds
// from a load until show(), and show() closes the ad at once (onAdClosed on the main looper).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        final String unitId = adUnitId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = unitId != null && !unitId.isEmpty();
                Log.i(TAG, (loaded ? "loaded " : "failed to load ") + "interstitial " + unitId);
                AdListener.answerLoad(adListener, loaded);
            }
        });
    }

    /**
     * Unlike the real ad, which stays up until the user dismisses it, this one closes immediately.
     */
    public void show() {
        Log.i(TAG, "showed interstitial " + adUnitId + ", closed at once");
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
