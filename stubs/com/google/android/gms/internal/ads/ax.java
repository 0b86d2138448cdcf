// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

import nativeads.NativeAdContent;

/** Wraps the app's native-ad-loaded listener for a loader. */
public class ax {
    public final NativeAdContent.LoadedListener listener;

    public ax(NativeAdContent.LoadedListener listener) {
        this.listener = listener;
    }
}
