package adsconfig;

/** Whether ads are shown; the splash screen switches them off. */
public class AdConfig {
    public static boolean adsEnabled = true;
}
