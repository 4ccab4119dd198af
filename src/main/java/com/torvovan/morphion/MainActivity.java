package com.torvovan.morphion;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.torvovan.morphion.digitalads.model.AdPlacement;
import com.torvovan.morphion.digitalads.sdk.DigitalAds;

/**
 * The launcher: loads the ad config off the main thread, then starts the ads and shows the banner.
 */
public class MainActivity extends Activity {
    public FrameLayout adContainer;
    private DigitalAds digitalAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
        digitalAds = new DigitalAds(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                TicTacToeApp.loadAdConfig();
                // setup and the loads read the statics that loadAdConfig just replaced, so they
                // must follow it, and on the UI thread, since showBanner adds a view to
                // adContainer.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        digitalAds.setup();
                        digitalAds.loadAds(MainActivity.this, AdPlacement.BANNER_0);
                        digitalAds.loadAds(MainActivity.this, AdPlacement.INTERSTITIAL_1);
                        digitalAds.showBanner(MainActivity.this, AdPlacement.BANNER_0, adContainer);
                    }
                });
            }
        }).start();
    }

    /**
     * With exit ads on, an AdMob interstitial that is shown finishes the activity when it closes;
     * otherwise the back press goes on as usual.
     */
    @Override
    public void onBackPressed() {
        // Before loadAdConfig ends this reads the default config, where exit is on. A 0 means
        // AdMob showed and its close finishes the activity; any other result goes on to the normal
        // back press.
        if (TicTacToeApp.adsConfig.isExit()
                && digitalAds.showIntertitial(this, AdPlacement.INTERSTITIAL_1, true) == 0) {
            return;
        }
        super.onBackPressed();
    }
}
