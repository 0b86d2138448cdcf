// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

/** Config of the empty ad loader: nobody is told anything. */
public class EmptyAdLoaderConfig extends AdLoaderConfig {
    public EmptyAdLoaderConfig(EmptyAdLoader loader) {
        super(null);
    }
}
