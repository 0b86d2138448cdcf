/*
 * Loads one native ad and shows it in the activity's my_template TemplateView. showNativeAdmob
 * initializes the Mobile Ads SDK, builds an AdLoader for the native unit id and starts a request,
 * and the listener then styles the template and binds the ad. No failure listener is set, so after
 * a failed load the template is left as it was.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mobile.caller.id.locator.R;

public class AdvanceNativeShow  {
    public void showNativeAdmob(Activity activity) {
                // initialize the Mobile Ads SDK
        MobileAds.initialize(activity);

        AdLoader adLoader = new AdLoader.Builder(activity,activity.getString(R.string.admob_adNative) )
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {

                        // An alpha of 0x00 makes the background fully transparent, whatever the
                        // RGB part.
                        ColorDrawable  backgroundDrawable = new ColorDrawable(0x00FFFFFF);
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundDrawable)
                                .build();
                        // The view is looked up when the ad arrives, so the activity's layout must
                        // still hold my_template at that point.
                        TemplateView template = activity.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(ad);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

}
