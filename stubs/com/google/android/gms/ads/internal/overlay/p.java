// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.overlay;

/** Holds the shared SDK background thread. */
public class p {
    public static Thread r;
}
