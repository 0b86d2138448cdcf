// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

/** A built ad loader's config: the listener told of each load's outcome. */
public class AdLoaderConfig {
    public final AdListenerWrapper adListener;

    public AdLoaderConfig(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }
}
