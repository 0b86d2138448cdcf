// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

/** The ad client that ad loaders are built on. */
public class AdClient {
}
