/*
 * Starts MainActivity against the local config file and waits for the banner to be attached. It
 * then checks that a back press shows the exit interstitial and that the activity finishes only
 * after that ad closes.
 */
package com.torvovan.morphion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.torvovan.morphion.digitalads.model.AdPlacement;
import com.torvovan.morphion.digitalads.sdk.DigitalAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: run alone, with -Drobolectric.logging=stdout, it is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AdStateRule adState = new AdStateRule();

    @Test
    public void startLoadsTheConfigShowsTheBannerAndTheInterstitialOnBack() throws Exception {
        DigitalAds.BACKEND_URL = AdStateRule.STUB_CONFIG_URL;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config loads on a background thread, which then posts to the main looper.
        for (int i = 0; i < 500 && activity.adContainer.getChildCount() == 0; i++) {
            // Sleeping gives the background read time to finish, and idling runs the setup it
            // posted. Up to 500 rounds of 10 ms bound the wait at about five seconds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop runs out, getChildAt(0) is null, so the test fails here rather than hanging.
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(TicTacToeApp.ads[AdPlacement.BANNER_1].isEnabled());
        Log.i("MainActivityTest", "banner attached; the auto loader picked "
                + TicTacToeApp.bannerPref + " and " + TicTacToeApp.interstitialPref);

        activity.onBackPressed();
        // The close callback is posted to the main looper, so the activity must not finish before
        // the looper idles.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
