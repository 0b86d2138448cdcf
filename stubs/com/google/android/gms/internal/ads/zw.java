// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import nativeads.NativeAdContent;

/** A native ad with its icon image in c (null when it has none). */
public abstract class zw implements NativeAdContent {
    public Icon c;

    public static class Icon {
        public Drawable b;
    }
}
