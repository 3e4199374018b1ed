/*
 * Holds mutable static ad settings shared app-wide: ad unit IDs, a child-directed consent flag,
 * plus interstitial counter, interval and loading-time values.
 */
package com.gardevia.nasnasstudio.ads;

public class AdsConfig {

    public static Boolean GDPR_CHILD_DIRECTED = false;
    public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static String NATIVE_ID = "xxxxx";
    public static String OPEN_ADS_ID = "xxxxx";


    public static int ADS_COUNTER = 0;
    public static int INTERSTITIAL_INTERVAL = 1;
    public static long INTERSTITIAL_LOADING_TIME = 1000L;

}
