// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads;

/** Video options of a native ad request, built from its Builder. */
public class VideoOptions {
    /**
     * The builder's settings are ignored.
     */
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public boolean startMuted = true;
    }
}
