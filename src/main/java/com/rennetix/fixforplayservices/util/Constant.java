/*
 * Compile-time flags for top, bottom and interstitial ads; all three are set to true.
 */
package com.rennetix.fixforplayservices.util;

/**
 * Switches for the ads that the screens show.
 */
public class Constant {
    public static final boolean IS_SHOW_TOP_AD = true;
    public static final boolean IS_SHOW_BOTTOM_AD = true;
    public static final boolean IS_SHOW_INTER_AD = true;
}
