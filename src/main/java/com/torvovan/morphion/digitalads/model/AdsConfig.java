/*
 * Holds the feature flags and backup unit ids read from the ad_config object, plus two static
 * lists of AdMob unit ids that the auto loader walks in order. Each instance has its own flags,
 * but the unit lists are static, so every instance and every caller share one pair of arrays.
 * Fields left unset keep their Java defaults: false for the flags and null for the backups.
 */
package com.torvovan.morphion.digitalads.model;

public class AdsConfig {
    public boolean splash;
    public boolean exit;
    public boolean returnAd;
    public boolean preload;
    public String interstitial_backup = null;
    public String banner_backup = null;
    public boolean adincube;
    public boolean admob;

    /**
     * Eight banner units; loadRecursiveAd tries index 0 first and stops after index 7, so list
     * order is try order and a later unit that loads wins.
     */
    public static String[] bannerUnits = {
            "ADMOB_BANNER_UNIT_ID_1",
            "ADMOB_BANNER_UNIT_ID_2",
            "ADMOB_BANNER_UNIT_ID_3",
            "ADMOB_BANNER_UNIT_ID_4",
            "ADMOB_BANNER_UNIT_ID_5",
            "ADMOB_BANNER_UNIT_ID_6",
            "ADMOB_BANNER_UNIT_ID_7",
            "ADMOB_BANNER_UNIT_ID_8"
    };
    /**
     * Eleven interstitial units, walked the same way for interstitials.
     */
    public static String[] interstitialUnits = {
            "ADMOB_INTERSTITIAL_UNIT_ID_1",
            "ADMOB_INTERSTITIAL_UNIT_ID_2",
            "ADMOB_INTERSTITIAL_UNIT_ID_3",
            "ADMOB_INTERSTITIAL_UNIT_ID_4",
            "ADMOB_INTERSTITIAL_UNIT_ID_5",
            "ADMOB_INTERSTITIAL_UNIT_ID_6",
            "ADMOB_INTERSTITIAL_UNIT_ID_7",
            "ADMOB_INTERSTITIAL_UNIT_ID_8",
            "ADMOB_INTERSTITIAL_UNIT_ID_9",
            "ADMOB_INTERSTITIAL_UNIT_ID_10",
            "ADMOB_INTERSTITIAL_UNIT_ID_11"
    };

    /**
     * Indexes the shared array directly, so an index outside 0 to length minus one throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getBannerUnit(int index) {
        return bannerUnits[index];
    }

    /**
     * Returns the shared array itself, so changes to its elements are seen by every caller.
     */
    public static String[] getBannerUnits() {
        return bannerUnits;
    }

    public static String getInterstitialUnit(int index) {
        return interstitialUnits[index];
    }

    public static String[] getInterstitialUnits() {
        return interstitialUnits;
    }

    public String getBanner_backup() {
        return banner_backup;
    }

    public String getInterstitial_backup() {
        return interstitial_backup;
    }

    public boolean isAdincube() {
        return adincube;
    }

    public boolean isAdmob() {
        return admob;
    }

    public boolean isExit() {
        return exit;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isReturnAd() {
        return returnAd;
    }

    public boolean isSplash() {
        return splash;
    }

    public void setAdincube(boolean adincube) {
        this.adincube = adincube;
    }

    public void setAdmob(boolean admob) {
        this.admob = admob;
    }

    /**
     * An instance setter that replaces the static list for every instance. A loader chain already
     * running reads the new list's length on its next step.
     */
    public void setBannerUnits(String[] bannerUnits) {
        AdsConfig.bannerUnits = bannerUnits;
    }

    public void setBanner_backup(String banner_backup) {
        this.banner_backup = banner_backup;
    }

    public void setExit(boolean exit) {
        this.exit = exit;
    }

    public void setInterstitialUnits(String[] interstitialUnits) {
        AdsConfig.interstitialUnits = interstitialUnits;
    }

    public void setInterstitial_backup(String ad_id) {
        this.interstitial_backup = ad_id;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setReturnAd(boolean returnAd) {
        this.returnAd = returnAd;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }
}
