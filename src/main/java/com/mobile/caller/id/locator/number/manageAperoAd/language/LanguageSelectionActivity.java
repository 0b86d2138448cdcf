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
import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.p30;
import com.google.android.gms.internal.ads.xt;
import com.mobile.caller.id.locator.number.cloneads.AperoNativeAdView;
import com.eldevik.customs.calling.IntechActivities.Activity_Permission;

import g4.d0_2;
import g4.e4;
import g4.f3_2;
import g4.g0_2;
import g4.g3_2;
import g4.j_2;
import g4.p;
import g4.x3_2;

import java.util.ArrayList;

import z3.n_2;

/**
 * First-run language screen. Once "isFirstTime" is stored as false, this screen is skipped and
 * Activity_Permission opens instead.
 */
public class LanguageSelectionActivity extends AppCompatActivity {

    public PreferenceStore prefs;
    public InterstitialAdManager navigator;
    
    public RecyclerView recyclerView;
    public ImageView nextButton;
    /**
     * Each entry pairs by index with the string array read in onCreate, so that array needs at
     * least this many entries in the same order.
     */
    public int[] flagIcons = new int[]{
            2131230879, 2131230876, 2131230878, 2131230874, 2131230875, 2131230877};

    /**
     * Back also ends the first run, so this screen will not show again.
     */
    @Override
    public void onBackPressed() {
        // Save that first time is over and go to permission activity
        prefs.editor.putBoolean("isFirstTime", false);
        // commit writes synchronously, so the flag is stored before the next activity starts.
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
            finish();
            return;
        }

        setContentView(2131558437);
        nextButton = (ImageView) findViewById(2131362521);

        // Initialize InterstitialAdManager
        navigator = new InterstitialAdManager(this);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save that first time is over
                prefs.editor.putBoolean("isFirstTime", false);
                // Committed before navigation, so the flag holds however the ad step ends.
                prefs.editor.commit();

                // Navigate with ad
                Intent intent = new Intent(LanguageSelectionActivity.this, Activity_Permission.class);
                navigator.showInterstitial(intent, true);
            }
        });
        recyclerView = findViewById(2131362359);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        recyclerView.setHasFixedSize(true);
        ArrayList<LanguageItem> arrayList = new ArrayList<>();
        int i = 0;
        
        for (; i < flagIcons.length; i++) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.flagResId = flagIcons[i];
            // Name i and flagIcons[i] describe the same language.
            languageItem.name = getResources().getStringArray(2130903040)[i];
            arrayList.add(languageItem);
        }
        
        recyclerView.setAdapter(new LanguageAdapter(this, arrayList));

        // A missing "FromSplash" key counts as true, so the ad is requested by default.
        if (prefs.preferences.getBoolean("FromSplash", true)) {
            
            // Native ad
            AperoNativeAdView adView = (com.mobile.caller.id.locator.number.cloneads.AperoNativeAdView) findViewById(2131361889);
            
            String adUnitId = getResources().getString(2131886107);

            // Initialize the view with custom layouts
            if (adView.loadingLayout == null) {
                adView.setLayoutLoading(2131558514);
            }
            if (adView.customLayoutId == 0) {
                adView.customLayoutId = 2131558467;
                adView.setLayoutCustomNativeAd(2131558467);
            }

            // Create and configure ad loader
            int layoutId = adView.customLayoutId;
            FrameLayout adContainer = adView.adContainer;
            ShimmerFrameLayout shimmerLayout = adView.loadingLayout;

            // Build native ad options
            n_2.a_2 requestBuilder = 
                new n_2.a_2();
            boolean hasToken = true;
            requestBuilder.a = hasToken;
            n_2 builtRequest = new n_2(requestBuilder);

            c4.c_2.a_2 optionsBuilder =
                new c4.c_2.a_2();
            optionsBuilder.e = builtRequest;
            c4.c_2 adOptions = new c4.c_2(optionsBuilder);

            // Get the ads manager and create ad loader builder
            g4.n_2 adManager = p.f.b;
            xt adLoaderOptions = new xt();
            
            g0_2 nativeAdLoaderBuilder = (g0_2)
                    new j_2(
                            adManager, 
                            this, 
                            adUnitId, 
                            adLoaderOptions
                    ).d(this, false);
            
            // Create and set the native ad loaded listener
            NativeAdPopulator adPopulator = new NativeAdPopulator(adView, this, adContainer, shimmerLayout, layoutId);
            
            // Each step has its own try, so a RemoteException is only logged and the later steps
            // still run.
            try {
                nativeAdLoaderBuilder.n3(new ax(adPopulator));
            } catch (RemoteException e) {
                p30.h("Failed to add google native ad listener", e);
            }
            
            // Create and set error listener
            NativeAdListener errorListener = new NativeAdListener(adView);
            try {
                nativeAdLoaderBuilder.m1(new x3_2(errorListener));
            } catch (RemoteException e) {
                p30.h("Failed to set AdListener.", e);
            }
            
            // Set native ad options
            try {
                nativeAdLoaderBuilder.R2(new jm(adOptions));
            } catch (RemoteException e) {
                p30.h("Failed to specify native ad options", e);
            }
            
            // Build the ad loader
            z3.d_2 adLoader;
            // The fallback in the catch means adLoader is always assigned, so the load request
            // below runs on both paths.
            try {
                d0_2 adLoaderConfig = 
                        nativeAdLoaderBuilder.zze();
                e4 executor = e4.a;
                adLoader = new z3.d_2(
                        this, 
                        adLoaderConfig, 
                        executor);
            } catch (RemoteException e) {
                p30.e("Failed to build AdLoader.", e);
                g3_2 fallback = new g3_2();
                f3_2 fallbackWrapper = new f3_2(fallback);
                e4 executor = e4.a;
                adLoader = new z3.d_2(
                        this, 
                        fallbackWrapper, 
                        executor);
            }
            
            // Load the ad
            adLoader.a(adView.getAdRequest());
            
        } else {
            // When "FromSplash" is false, the ad slot is hidden and no request is made.
            findViewById(2131361889).setVisibility(View.GONE);
        }
    }
}
