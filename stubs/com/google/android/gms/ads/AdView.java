// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt): a View that shows nothing.
// loadAd answers on the main looper, onAdLoaded with an ad unit id, onAdFailedToLoad without one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success rests only on a unit id being set; the real AdView fetches an ad.
                boolean loaded = unitId != null && !unitId.isEmpty();
                Log.i(TAG, (loaded ? "loaded " : "failed to load ") + adSize + " banner " + unitId);
                AdListener.answerLoad(adListener, loaded);
            }
        });
    }
}
