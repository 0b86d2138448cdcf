// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

/** The ad flow's callback: c() when the ad closes, d() for the next action. */
public abstract class fg {
    public void c() {
    }

    public void d() {
    }
}
