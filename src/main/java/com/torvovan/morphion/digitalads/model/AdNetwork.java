/*
 * Integer codes for the ad networks a placement can use; Ads.ad holds one.
 */
package com.torvovan.morphion.digitalads.model;

public class AdNetwork {
    public static final int ADMOB = 0;
    public static final int STARTAPP = 1;
    public static final int UNITY = 2;
    public static final int APPLOVIN = 3;
    public static final int ADINCUBE = 4;
}
