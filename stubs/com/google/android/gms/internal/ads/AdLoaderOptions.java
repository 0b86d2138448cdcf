// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

/** Ad loader options (none are set). */
public class AdLoaderOptions {
}
