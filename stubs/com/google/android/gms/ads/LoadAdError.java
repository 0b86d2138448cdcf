// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads;

import adsdk.AdLoadError;

public class LoadAdError extends AdLoadError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
