/*
 * A single static switch, true until code sets it, read as an app-wide ads flag.
 */
package adsconfig;

/** A flag that the splash screen sets to false. */
public class AdConfig {
    public static boolean adsEnabled = true;
}
