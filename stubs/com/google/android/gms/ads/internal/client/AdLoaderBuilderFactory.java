// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdLoaderOptions;

/** Makes the native ad loader builder for one ad unit. */
public class AdLoaderBuilderFactory {
    public final String adUnitId;

    public AdLoaderBuilderFactory(AdClient client, Context context, String adUnitId, AdLoaderOptions options) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean unused) {
        return new NativeAdLoaderBuilder(adUnitId);
    }
}
