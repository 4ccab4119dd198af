/*
 * A JUnit rule that snapshots the backend URL and both unit lists before each test, then puts them
 * back and rebuilds TicTacToeApp's placements, flags and preferred units from the default parse.
 * Every test class here that changes these statics declares it.
 */
package com.torvovan.morphion;

import com.torvovan.morphion.digitalads.model.AdsConfig;
import com.torvovan.morphion.digitalads.model.InitConfig;
import com.torvovan.morphion.digitalads.sdk.DigitalAds;

import org.junit.rules.ExternalResource;

import java.io.File;

/**
 * Statics outlive a test in Robolectric's sandbox: this puts back BACKEND_URL, the unit lists and
 * TicTacToeApp's start values after each test.
 */
public class AdStateRule extends ExternalResource {
    /**
     * The relative path resolves against the working directory, so the tests must run from the
     * module root for this file URL to reach the config.
     */
    public static final String STUB_CONFIG_URL = new File("stubs/config.json").toURI().toString();
    private String backendUrl;
    private String[] bannerUnits;
    private String[] interstitialUnits;

    @Override
    protected void before() {
        backendUrl = DigitalAds.BACKEND_URL;
        bannerUnits = AdsConfig.getBannerUnits();
        interstitialUnits = AdsConfig.getInterstitialUnits();
    }

    @Override
    protected void after() {
        DigitalAds.BACKEND_URL = backendUrl;
        AdsConfig.bannerUnits = bannerUnits;
        AdsConfig.interstitialUnits = interstitialUnits;
        TicTacToeApp.ads = InitConfig.parseAds(null);
        TicTacToeApp.adsConfig = InitConfig.parseAdsConfig(null);
        // This runs after the unit lists are restored, so unit 0 is read from the saved lists
        // rather than from a list a test replaced.
        TicTacToeApp.bannerPref = AdsConfig.getBannerUnit(0);
        TicTacToeApp.interstitialPref = AdsConfig.getInterstitialUnit(0);
    }
}
