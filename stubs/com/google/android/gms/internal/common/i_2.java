// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.common;

/** Full-screen content callback: h() when the ad is dismissed, l() when it shows. */
public class i_2 {
    public void h() {
    }

    public void l() {
    }
}
