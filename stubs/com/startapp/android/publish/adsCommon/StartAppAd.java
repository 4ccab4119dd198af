// Stand-in for StartApp's StartAppAd (an ad service, not rebuilt): it logs which ad it showed.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public static void onBackPressed(Activity activity) {
        Log.i(TAG, "showed back-press ad");
    }

    public static void showAd(Context context) {
        Log.i(TAG, "showed ad");
    }
}
