/*
 * When a native ad loads, applies a style with a ColorDrawable background to the activity's large
 * template view and binds the ad to it. The view is looked up on each load, so the activity's
 * current layout must contain it.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.mobile.caller.id.locator.number.R;

import nativeads.NativeAdContent;
import templates.TemplateStyle;

public class TemplateAdBinder implements NativeAdContent.LoadedListener {
    public final Activity activity;

    public TemplateAdBinder(NativeTemplateLoader viewHolder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdContent nativeAd) {
        ColorDrawable colorDrawable = new ColorDrawable(0xffffff);
        TemplateStyle styles = new TemplateStyle();
        styles.mainBackgroundColor = colorDrawable;
        TemplateView templateView = activity.findViewById(R.id.nativeAdLayoutLarge);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);


    }


}
