package com.torvovan.morphion;

import android.app.Application;
import android.util.Log;

import com.torvovan.morphion.digitalads.model.Ads;
import com.torvovan.morphion.digitalads.model.AdsConfig;
import com.torvovan.morphion.digitalads.model.InitConfig;
import com.torvovan.morphion.digitalads.sdk.DigitalAds;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app; its statics hold the ad config that DigitalAds reads, the default one until
 * loadAdConfig has run.
 */
public class TicTacToeApp extends Application {
    private static final String LOG_TAG = "TicTacToeApp";
    public static Ads[] ads = InitConfig.parseAds(null);
    public static AdsConfig adsConfig = InitConfig.parseAdsConfig(null);
    /**
     * Unit 0 of each list, the one that DigitalAds' selectedBanner / selectedInterstitial start at.
     */
    public static String bannerPref = AdsConfig.getBannerUnit(0);
    public static String interstitialPref = AdsConfig.getInterstitialUnit(0);

    /**
     * Reads the config at DigitalAds.BACKEND_URL; when it can't be read, the parsers get null and
     * fall back to InitConfig.defaultJson. Blocks, so call it off the main thread.
     */
    public static void loadAdConfig() {
        String adConfigResult = null;
        try (InputStream in = new URL(DigitalAds.BACKEND_URL).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only once the whole body is read keeps intact a multi-byte UTF-8 character
            // that is split across two 4096-byte reads.
            adConfigResult = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every exception is caught, so a malformed URL also ends in the default config rather
            // than a throw.
            Log.w(LOG_TAG, "ad config unreadable, using the default: " + e);
        }
        // Both parse the same text, so ads and adsConfig come from one source.
        ads = InitConfig.parseAds(adConfigResult);
        adsConfig = InitConfig.parseAdsConfig(adConfigResult);
        for (Ads ad : ads) {
            // Slots with no placement in the config stay null.
            if (ad != null) {
                Log.i(LOG_TAG, "placement " + ad);
            }
        }
    }
}
