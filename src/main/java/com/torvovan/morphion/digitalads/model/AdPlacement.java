/*
 * Integer placement ids, grouped by tens: 0 and 1 for splash and exit, 10 to 19 for banners, and
 * 20 to 29 for interstitials.
 */
package com.torvovan.morphion.digitalads.model;

public class AdPlacement {
    public static final int SPLASH = 0;
    public static final int EXIT = 1;

    /**
     * parseAds also uses an id as its slot in a 30-entry array, so every id here has to stay below
     * 30.
     */
    public static final int BANNER_0 = 10;
    public static final int BANNER_1 = 11;
    public static final int BANNER_2 = 12;
    public static final int BANNER_3 = 13;
    public static final int BANNER_4 = 14;
    public static final int BANNER_5 = 15;
    public static final int BANNER_6 = 16;
    public static final int BANNER_7 = 17;
    public static final int BANNER_8 = 18;
    public static final int BANNER_9 = 19;

    /**
     * INTERSTITIAL_9 is 29, the last slot that array holds; an id of 30 or more makes parseAds
     * stop at that entry.
     */
    public static final int INTERSTITIAL_0 = 20;
    public static final int INTERSTITIAL_1 = 21;
    public static final int INTERSTITIAL_2 = 22;
    public static final int INTERSTITIAL_3 = 23;
    public static final int INTERSTITIAL_4 = 24;
    public static final int INTERSTITIAL_5 = 25;
    public static final int INTERSTITIAL_6 = 26;
    public static final int INTERSTITIAL_7 = 27;
    public static final int INTERSTITIAL_8 = 28;
    public static final int INTERSTITIAL_9 = 29;

}
