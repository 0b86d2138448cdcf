/*
 * When a native ad loads, inflates the native ad layout, stops and hides the shimmer placeholder,
 * registers each asset view with the NativeAdView and fills it from the ad. Each asset is filled
 * in its own try block, so a missing or wrongly typed view loses only that asset. Absent text,
 * price, rating or advertiser assets leave their view INVISIBLE, keeping its layout space, while a
 * missing icon uses GONE. The ad is bound last, and the new view replaces whatever the container
 * held.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.mobile.caller.id.locator.number.R;
import com.mobile.caller.id.locator.number.cloneads.AperoNativeAdView;

import java.util.Objects;

public class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final AperoNativeAdView view;

    public NativeAdPopulator(AperoNativeAdView view, Activity activity, FrameLayout container, ShimmerFrameLayout shimmerLayout, int kind) {
        this.view = view;
        this.activity = activity;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with a null parent, so the root's layout attributes are not applied; addView at
        // the end gives it the container's default layout params.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.layout_native_ad, null);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // These registrations must precede setNativeAd at the end, so the ad is bound to views
        // that are already registered.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = adView.getCallToActionView();
                // requireNonNull turns a missing view into a NullPointerException, which the catch
                // below absorbs, so only this asset is skipped.
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView = adView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the ad is not a NativeAdImpl, the cast throws and only the icon is skipped.
            if (((NativeAdImpl) nativeAd).icon == null) {
                View iconView = adView.getIconView();
                Objects.requireNonNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getPrice() == null) {
                View priceView = adView.getPriceView();
                Objects.requireNonNull(priceView);
                priceView.setVisibility(View.INVISIBLE);
            } else {
                View priceView = adView.getPriceView();
                Objects.requireNonNull(priceView);
                priceView.setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getStarRating() == null) {
                View starRatingView = adView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                // The rating is set before the view is made visible; a Double such as 4.5 becomes
                // 4.5f for the RatingBar.
                View starRatingView = adView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // removeAllViews runs before addView, so a second load replaces the earlier ad view
        // instead of stacking another one in the container.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);

    }
}
