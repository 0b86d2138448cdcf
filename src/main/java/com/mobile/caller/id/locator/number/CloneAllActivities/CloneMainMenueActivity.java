/*
 * Main menu screen that also starts the app's analytics, ads, push and remote-config services.
 * onCreate shows a loading dialog for 2000 ms, starts Tenjin, Mobile Ads and OneSignal, and builds
 * the InterstitialAdManager. It then sets up Firebase Remote Config by applying settings, loading
 * defaults parsed from an XML resource, and starting a fetch chain whose result goes to
 * RemoteConfigFetchListener. The menu buttons, apart from the privacy one, call launchActivity,
 * which hands the Intent to the interstitial manager instead of starting the activity itself. Back
 * press shows an in-layout exit panel, and overlay permission is handled through
 * requestOverlayPermission and onActivityResult with request code 131.
 */
package com.mobile.caller.id.locator.number.CloneAllActivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.BannerAdListener;
import app.ads2.BannerAdLoader;
import app.ads2.InterstitialAdManager;
import app.ads2.PrefsEditorHolder;
import app.ads2.RewardedAdLoader;

import adsdk.BannerSize;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;
import com.mobile.caller.id.locator.number.CloneSystemInfoDetails.SettingActivity;
import com.mobile.caller.id.locator.number.R;
import com.eldevik.customs.calling.IntechActivities.OverlayPermissionActivity;
import com.onesignal.OneSignal;
import com.tenjin.android.TenjinSDK;

import continuations.ConfigContinuation;
import continuations.FetchContinuation;
import continuations.NoResultContinuation;

import fetch.FetchTask;

import firebase.FirebaseInstance;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsTask;

import tenjinevents.QueueCallback;
import tenjinevents.StartupTask;

import tenjinqueue.EventQueue;

import tenjinstorage.EventStore;

import tenjinthread.SdkHandlerThread;

import app.ui.RemoteConfigFetchListener;

public class CloneMainMenueActivity extends AppCompatActivity {
    public ProgressDialog loadingDialog;
    /**
     * Built during construction on the main thread, so work posted from the sleeper thread in
     * onCreate runs on the main thread.
     */
    public Handler uiHandler = new Handler();
    /**
     * Every launchActivity call passes its Intent through this manager.
     */
    public InterstitialAdManager navigator;
    public RemoteConfig remoteConfig;
    public PrefsEditorHolder appHelper;
    public RelativeLayout overlayLayout;
    /**
     * Set true at the end of the first onBackPressed, so the banner is created and loaded at most
     * once per activity instance; later back presses only show the panel again.
     */
    public boolean adShown = false;

    // Handle the back button pressed action
    @Override
    public void onBackPressed() {
        Log.d("CDA", "onBackPressed Called");
        // The superclass method is never called, so back alone never closes the screen; only the
        // yes button calls finish.
        final RelativeLayout exitDialog = findViewById(R.id.exitdialog);
        exitDialog.setVisibility(View.VISIBLE);

        if (!adShown) {
            BannerAdLoader bannerAdLoader = new BannerAdLoader();
            bannerAdLoader.activity = CloneMainMenueActivity.this;
            bannerAdLoader.adContainer = findViewById(R.id.ad_view_container);
            bannerAdLoader.loadingContainer = findViewById(R.id.progressBarContainer);
            bannerAdLoader.adView = new AdView(CloneMainMenueActivity.this);
            bannerAdLoader.adView.setAdUnitId(CloneMainMenueActivity.this.getString(R.string.clone_ads_firebase_alert_dialog));
            // The AdView is added to the container before loading, so the loaded banner appears
            // inside the exit panel.
            bannerAdLoader.adContainer.addView(bannerAdLoader.adView);

            bannerAdLoader.loadingContainer.setVisibility(View.VISIBLE);

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);

            Display display = bannerAdLoader.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Converts the screen width from pixels to dp for the adaptive size; for example, 1080
            // px at density 2.625 gives 411.4, which is truncated to 411.
            int adWidth = (int) (adWidthPixels / density);
            BannerSize adSize = BannerSize.adaptive(bannerAdLoader.activity, adWidth);

            bannerAdLoader.adView.setAdSize(adSize);
            bannerAdLoader.adView.loadAd(adRequest);

            bannerAdLoader.adView.setAdListener(new BannerAdListener(bannerAdLoader));
        }

        // Set click listeners for the exit dialog buttons
        Button yesButton = findViewById(R.id.yes);
        Button noButton = findViewById(R.id.no);
        // These listeners are set again on every back press, replacing the previous ones, so their
        // behavior stays the same.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.setVisibility(View.GONE);
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.setVisibility(View.GONE);
            }
        });
        adShown = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // Show a progress dialog while the activity is loading
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading.....");
        // Not cancelable, so the dialog stays up for the full 2000 ms wait below, or until onDestroy.
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Delay hiding the loading dialog after a short period
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interruption only ends the wait early; the dismissal below is still
                    // posted.
                    e.printStackTrace();
                }
                uiHandler.post(new Runnable() {
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        }).start();

        // Initialize Tenjin analytics
        // One shared instance. The key is used only when it is first created.
        if (TenjinSDK.instance == null) {
            TenjinSDK.instance = new TenjinSDK(this, "TENJIN_API_KEY", null, null);
        }
        TenjinSDK tenjinInstance = TenjinSDK.instance;
        Context tenjinContext;
        (tenjinInstance.eventQueue = new EventQueue(tenjinContext = tenjinInstance.context, new EventStore(tenjinContext))).callback = new QueueCallback(tenjinInstance);
        StartupTask startupTask = new StartupTask(tenjinInstance);
        // Tenjin work runs on a shared background thread created on first use
        if (SdkHandlerThread.shared == null) {
            SdkHandlerThread thread = new SdkHandlerThread("TenjinSDKThread");
            thread.start();
            SdkHandlerThread.shared = thread;
        }
        SdkHandlerThread sdkThread = SdkHandlerThread.shared;
        // The handler is created after start(), on the thread's looper, so StartupTask runs on the
        // Tenjin thread rather than the main thread.
        if (sdkThread.handler == null) {
            sdkThread.handler = new Handler(sdkThread.getLooper());
        }
        sdkThread.handler.post(startupTask);
        tenjinInstance.connect();

        // Initialize Google Mobile Ads
        MobileAds.initialize(this);

        // Set up OneSignal notifications
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.initWithContext(this);
        OneSignal.setAppId("########-####-####-####-############");

        // Set up the interstitial ad loader
        navigator = new InterstitialAdManager(this);

        // Set up the overlay layout
        overlayLayout = findViewById(R.id.layout_overlay);
        // The OK button asks for overlay permission, while cancel only hides the panel.
        findViewById(R.id.button_overlay_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestOverlayPermission();
            }
        });
        findViewById(R.id.button_overlay_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                overlayLayout.setVisibility(View.GONE);
            }
        });

        // Set up Firebase Remote Config
        FirebaseInstance firebaseApp = FirebaseInstance.getInstance();
        firebaseApp.ensureReady();
        remoteConfig = ((RemoteConfigComponent) firebaseApp.components.get(RemoteConfigComponent.class)).getDefault();

        // Configure Remote Config settings
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.fetchSeconds = 3L;
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);
        RemoteConfig config = this.remoteConfig;

        // The settings are applied asynchronously on the config executor, and the returned task is
        // not awaited.
        Tasks.call(config.executor, new SettingsTask(config, settings));

        // Set default Remote Config values from the key/value entries of the XML resource
        Context context = config.context;
        // Collects default string values keyed by name and becomes the defaults JSON below.
        HashMap map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Tracks the name of the current tag and keeps any text found under key or value.
                // For example, an entry holding key "a" and value "b" puts a=b into the map when
                // that entry closes. The tag name is reset at every end tag, so whitespace between
                // tags is ignored.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is skipped with a warning.
                            // Resetting both afterward stops one entry's text from reaching the
                            // next; a repeated key overwrites the earlier value.
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // Each hash test is confirmed with equals, so only a tag named exactly key
                        // gives 0 and exactly value gives 1; text inside any other tag gets -1 and
                        // logs the warning.
                        int tagIndex = -1;
                        int hashCode = tagName.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs read before the error stay in the map and are still stored as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Breaking out of this labeled block skips storing defaults when the map cannot become
        // JSON.
        setDefaults: {
            com.google.firebase.remoteconfig.internal.ConfigContainer defaults;
            try {
                com.google.firebase.remoteconfig.internal.ConfigContainer.Builder defaultsBuilder = com.google.firebase.remoteconfig.internal.ConfigContainer.newBuilder();
                defaultsBuilder.configs = new JSONObject(map);
                defaults = defaultsBuilder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                break setDefaults;
            }
            // The put is asynchronous, and its result is discarded through the continuation on the
            // direct executor.
            config.defaultsCache.put(defaults).onSuccessTask(FirebaseExecutors.directExecutor(), NoResultContinuation.instance);
        }

        // Initialize the app helper and fetch remote configuration
        appHelper = new PrefsEditorHolder(this);
        ConfigFetchHandler fetchHandler = config.fetchHandler;
        // Reads the stored minimum fetch interval, using the library default when none has been
        // saved.
        long minimumFetchInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Copied so that adding the fetch-type header does not change the handler's own header
        // map.
        HashMap headers = new HashMap<>(fetchHandler.customHttpHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", ConfigFetchHandler.FetchType.BASE.getValue() + "/1");
        // The chain runs FetchTask on the fetched cache, then the two continuations, and then
        // reports to RemoteConfigFetchListener. Registering the listener with this activity means
        // Tasks removes it when the activity stops.
        fetchHandler.fetchedCache.get().continueWithTask(fetchHandler.executor, new FetchTask(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(FirebaseExecutors.directExecutor(), FetchContinuation.instance)
                .onSuccessTask(config.executor, new ConfigContinuation(config))
                .addOnCompleteListener(this, new RemoteConfigFetchListener(this));
    }

    // Open the compass activity
    public void CallDialog(View view) {
        launchActivity(CompassActivity.class);
    }

    // Open the call screen activity (Overlay permission)
    public void CallScreen(View view) {
        launchActivity(OverlayPermissionActivity.class);
    }

    // Open the location check activity
    public void CheckLocation(View view) {
        launchActivity(CloneCurrentLocationInfoActivity.class);
    }

    // Open the privacy policy URL in a browser
    public void PrivacyPolicy(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy"));
        startActivity(intent);
    }

    // Open the phone number search activity
    public void SearchNumber(View view) {
        launchActivity(NumberActivity.class);
    }

    // Open the settings activity (device details and system info)
    public void Setting(View view) {
        launchActivity(SettingActivity.class);
    }

    // Launches the given activity through the interstitial ad manager
    public final void launchActivity(Class<?> activityClass) {
        // The boolean argument is always false in this class.
        Intent intent = new Intent(this, activityClass);
        navigator.showInterstitial(intent, false);
    }

    // Request overlay permission if not granted
    public void requestOverlayPermission() {
        // If overlays are already allowed, no settings screen opens and the panel is just hidden.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // Request code 131 is what onActivityResult matches.
            startActivityForResult(intent, 131);
        } else {
            overlayLayout.setVisibility(View.GONE);
        }
    }

    // Handle the result of the overlay permission request
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("imaind", "onActivityResult: callback outside");
        // The result code is ignored and the permission is checked again, because the settings
        // screen does not return a grant result.
        if (requestCode == 131) {
            if (Settings.canDrawOverlays(this)) {
                overlayLayout.setVisibility(View.GONE);
            } else {
                // Not cancelable, so the user can only retry (Ok reopens settings) or leave the
                // screen (cancel finishes it).
                new AlertDialog.Builder(this)
                        .setTitle("Permission Needed")
                        .setMessage("This permission is needed to perform the functionality !")
                        .setCancelable(false)
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                requestOverlayPermission();
                            }
                        })
                        .show();
            }
        }
    }

    // Show the overlay prompt once the requested permission is granted
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is handled the same way, and only the first grant result counts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            overlayLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "permission is needed.", Toast.LENGTH_SHORT).show();
        }
    }

    // Load rewarded ads when the activity resumes
    public void onResume() {
        super.onResume();
        // A new loader is created on every resume, including the first one after onCreate.
        new RewardedAdLoader().loadRewardedAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where the activity is destroyed before the 2000 ms wait ends and the
        // dialog is still showing.
        loadingDialog.dismiss();
    }
}
