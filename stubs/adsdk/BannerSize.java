// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adsdk;

import android.content.Context;

/** An adaptive banner size: the given width in dp. */
public class BannerSize {
    public final int widthDp;

    public BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
