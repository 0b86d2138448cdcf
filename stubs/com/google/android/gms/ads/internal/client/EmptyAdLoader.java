// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

/** An empty ad loader, used when building the real one failed. */
public class EmptyAdLoader {
}
