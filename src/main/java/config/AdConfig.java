/*
 * Two static switches, both off until screens set them, which other code reads as app-wide ad
 * flags.
 */
package config;

/** Ad flags that the screens set: the language screen's flow, and ads switched on past the permission screen. */
public class AdConfig {
    public static boolean languageFlow = false;
    public static boolean enabled = false;
}
