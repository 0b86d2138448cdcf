// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Native ad options, built from its Builder. */
public class NativeAdOptions {
    /**
     * The builder's video options are ignored.
     */
    public NativeAdOptions(Builder builder) {
    }

    public static class Builder {
        public VideoOptions videoOptions;
    }
}
