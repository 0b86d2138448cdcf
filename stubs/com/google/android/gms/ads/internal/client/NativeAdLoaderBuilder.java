// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsWrapper;

/** Native ad loader builder: collects the listeners and options, then builds the loader's config. */
public class NativeAdLoaderBuilder {
    public final String adUnitId;
    public AdListenerWrapper adListener;
    public NativeAdOptionsWrapper options;

    public NativeAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        this.options = options;
    }

    public AdLoaderConfig build() throws RemoteException {
        return new AdLoaderConfig(adListener);
    }
}
