// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adsdk.AdEventListener;
import adsdk.AdLoadError;
import adsdk.BannerSize;
import adsdk.NoFill;

public class AdView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public AdEventListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** The listener set by the time the answer comes is told. */
    public void loadAd(AdRequest request) {
        // Never requests a banner, unlike Google Mobile Ads: every load fails with no fill.
        NoFill.answer(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdLoadError.noFill());
            }
        });
    }
}
