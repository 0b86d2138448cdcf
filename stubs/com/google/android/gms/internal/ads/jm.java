// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

import c4.c_2;

/** Wraps native ad options for a loader. */
public class jm {
    public final c_2 options;

    public jm(c_2 options) {
        this.options = options;
    }
}
