/*
 * Runs the first-launch language picker, which lists six flags with language names from a string
 * array. Once the user moves on, it records that the first run is over and opens
 * Activity_Permission. On later launches, when isFirstTime is already false, it forwards straight
 * to that screen without showing a layout. The Next button hands the target intent to
 * InterstitialAdManager, while Back starts the screen directly. When the FromSplash preference is
 * true, the default, it also builds and loads a native ad into the layout's ad view through the
 * Google Mobile Ads loader classes; otherwise it hides that view.
 */
package com.mobile.caller.id.locator.number.manageAperoAd.language;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.InterstitialAdManager;
import app.ads2.NativeAdListener;
import app.ads2.NativeAdPopulator;
import config.AdConfig;
import language.LanguageAdapter;
import language.LanguageItem;
import language.PreferenceStore;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.client.AdClient;
import com.google.android.gms.ads.internal.client.AdClientHolder;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderFactory;
import com.google.android.gms.ads.internal.client.AdLoaderConfig;
import com.google.android.gms.ads.internal.client.AdRequestConfig;
import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderConfig;
import com.google.android.gms.ads.internal.client.NativeAdLoaderBuilder;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.AdLoaderOptions;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsWrapper;
import com.mobile.caller.id.locator.number.R;
import com.mobile.caller.id.locator.number.cloneads.AperoNativeAdView;
import com.eldevik.customs.calling.IntechActivities.Activity_Permission;

import java.util.ArrayList;

public class LanguageSelectionActivity extends AppCompatActivity {

    public PreferenceStore prefs;
    public InterstitialAdManager navigator;
    
    public RecyclerView recyclerView;
    public ImageView nextButton;
    /**
     * Flag drawables in the same order as R.array.languages. Item i pairs flagIcons[i] with the
     * i-th name, so the array must hold at least as many names as there are flags.
     */
    public int[] flagIcons = new int[]{
            R.drawable.flag_en, R.drawable.flag_hi, R.drawable.flag_es, R.drawable.flag_fr, R.drawable.flag_ar, R.drawable.flag_pt};

    @Override
    public void onBackPressed() {
        // Save that first time is over and go to permission activity
        prefs.editor.putBoolean("isFirstTime", false);
        // Back during the picker marks the first run finished and commits synchronously. It then
        // opens the permission screen without an ad and finishes this activity, so Back does not
        // return here.
        prefs.editor.commit();
        startActivity(new Intent(this, Activity_Permission.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Initialize PreferenceStore
        prefs = new PreferenceStore(this);
        
        // Set AdConfig flag
        AdConfig.languageFlow = true;
        
        // Check if first time - if not, skip language selection
        if (!prefs.preferences.getBoolean("isFirstTime", true)) {
            // If not first time, go to permission activity
            startActivity(new Intent(this, Activity_Permission.class));
            // finish plus return skips setContentView and every view lookup below on this path.
            finish();
            return;
        }

        setContentView(R.layout.activity_language);
        nextButton = findViewById(R.id.next);

        // Initialize InterstitialAdManager
        navigator = new InterstitialAdManager(this);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save that first time is over
                prefs.editor.putBoolean("isFirstTime", false);
                // commit writes synchronously, so the flag is saved before the intent is handed
                // on.
                prefs.editor.commit();

                // Navigate with ad
                Intent intent = new Intent(LanguageSelectionActivity.this, Activity_Permission.class);
                // This path does not call startActivity or finish itself; the intent goes to
                // InterstitialAdManager.
                navigator.showInterstitial(intent, true);
            }
        });
        recyclerView = findViewById(R.id.language_list);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed, and the divider uses the
        // same vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        recyclerView.setHasFixedSize(true);
        ArrayList<LanguageItem> arrayList = new ArrayList<>();
        int i = 0;
        
        // Builds one LanguageItem per flag, and the name array is fetched again on each pass.
        for (; i < flagIcons.length; i++) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.flagResId = flagIcons[i];
            languageItem.name = getResources().getStringArray(R.array.languages)[i];
            arrayList.add(languageItem);
        }
        
        recyclerView.setAdapter(new LanguageAdapter(this, arrayList));

        // FromSplash defaults to true, so the ad loads unless the preference was stored as false.
        if (prefs.preferences.getBoolean("FromSplash", true)) {
            
            // Native ad
            AperoNativeAdView adView = findViewById(R.id.aperoNativeAd);
            
            String adUnitId = getResources().getString(R.string.native_language);

            // Initialize the view with custom layouts
            if (adView.loadingLayout == null) {
                // Default loading and ad layouts are applied only when the view has none yet, so
                // layouts already set on the view are kept.
                adView.setLayoutLoading(R.layout.layout_loading_native);
            }
            if (adView.customLayoutId == 0) {
                // customLayoutId is also set directly, because it is read back just below as
                // layoutId.
                adView.customLayoutId = R.layout.layout_native_ad;
                adView.setLayoutCustomNativeAd(R.layout.layout_native_ad);
            }

            // Create and configure ad loader
            int layoutId = adView.customLayoutId;
            FrameLayout adContainer = adView.adContainer;
            ShimmerFrameLayout shimmerLayout = adView.loadingLayout;

            // Build native ad options
            VideoOptions.Builder videoOptionsBuilder = 
                new VideoOptions.Builder();
            // Video ads start muted. The builders' fields are set directly and then passed to the
            // options constructors.
            videoOptionsBuilder.startMuted = true;
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

            NativeAdOptions.Builder optionsBuilder =
                new NativeAdOptions.Builder();
            optionsBuilder.videoOptions = videoOptions;
            NativeAdOptions adOptions = new NativeAdOptions(optionsBuilder);

            // Get the ad client and create ad loader builder
            AdClient adClient = AdClientHolder.instance.client;
            AdLoaderOptions adLoaderOptions = new AdLoaderOptions();
            
            NativeAdLoaderBuilder nativeAdLoaderBuilder = (NativeAdLoaderBuilder)
                    new AdLoaderBuilderFactory(
                            adClient, 
                            this, 
                            adUnitId, 
                            adLoaderOptions
                    ).create(this, false);
            
            // Create and set the native ad loaded listener
            NativeAdPopulator adPopulator = new NativeAdPopulator(adView, this, adContainer, shimmerLayout, layoutId);
            
            try {
                // Each registration on the builder can throw RemoteException. Failures are logged
                // and setup continues with whatever was registered.
                nativeAdLoaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(adPopulator));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to add google native ad listener", e);
            }
            
            // Create and set error listener
            NativeAdListener errorListener = new NativeAdListener(adView);
            try {
                nativeAdLoaderBuilder.setAdListener(new AdListenerWrapper(errorListener));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to set AdListener.", e);
            }
            
            // Set native ad options
            try {
                nativeAdLoaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(adOptions));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to specify native ad options", e);
            }
            
            // Build the ad loader
            AdLoader adLoader;
            try {
                AdLoaderConfig adLoaderConfig = 
                        nativeAdLoaderBuilder.build();
                AdRequestConfig requestConfig = AdRequestConfig.DEFAULT;
                adLoader = new AdLoader(
                        this, 
                        adLoaderConfig, 
                        requestConfig);
            } catch (RemoteException e) {
                AdsLogger.error("Failed to build AdLoader.", e);
                // If building fails, a loader over EmptyAdLoaderConfig is made instead, so loadAd
                // below always has an object to call.
                EmptyAdLoader fallback = new EmptyAdLoader();
                EmptyAdLoaderConfig fallbackConfig = new EmptyAdLoaderConfig(fallback);
                AdRequestConfig requestConfig = AdRequestConfig.DEFAULT;
                adLoader = new AdLoader(
                        this, 
                        fallbackConfig, 
                        requestConfig);
            }
            
            // Load the ad
            adLoader.loadAd(adView.getAdRequest());
            
        } else {
            // Hides the ad slot entirely when FromSplash is false.
            findViewById(R.id.aperoNativeAd).setVisibility(View.GONE);
        }
    }
}
