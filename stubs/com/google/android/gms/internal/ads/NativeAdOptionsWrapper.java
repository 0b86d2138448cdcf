// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Wraps native ad options for a loader. */
public class NativeAdOptionsWrapper {
    public final NativeAdOptions options;

    public NativeAdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
