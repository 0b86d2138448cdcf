// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad with its icon image (null when it has none). */
public abstract class NativeAdImpl implements NativeAd {
    public Icon icon;

    public static class Icon {
        public Drawable drawable;
    }
}
