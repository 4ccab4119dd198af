/*
 * Integer codes for the kind of ad a placement shows, stored in Ads.type.
 */
package com.torvovan.morphion.digitalads.model;

public class AdType {
    public static final int SPLASH = 0;
    public static final int BANNER = 1;
    public static final int INTERSTITIAL = 2;
    public static final int VIDEO = 3;
    public static final int EXIT = 4;
}
