// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;


import adsdk.AdLoadError;
import adsdk.NoFill;
import com.google.android.gms.ads.internal.client.AdLoaderConfig;
import com.google.android.gms.ads.internal.client.AdRequestConfig;

/** A native ad loader: loadAd(request) loads, and the answer is no fill. */
public class AdLoader {
    public final AdLoaderConfig config;

    public AdLoader(Context context, AdLoaderConfig config, AdRequestConfig requestConfig) {
        this.config = config;
    }

    /**
     * Never requests an ad, unlike Google Mobile Ads: every load fails with no fill.
     */
    public void loadAd(AdRequest request) {
        NoFill.answer(() -> {
            if (config.adListener != null) {
                config.adListener.listener.onAdFailedToLoad(AdLoadError.noFill());
            }
        });
    }
}
