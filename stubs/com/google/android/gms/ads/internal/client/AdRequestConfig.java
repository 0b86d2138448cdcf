// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

/** The request configuration an ad loader uses. */
public class AdRequestConfig {
    public static final AdRequestConfig DEFAULT = new AdRequestConfig();
}
