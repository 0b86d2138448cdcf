/*
 * Robolectric tests of the app's ad handling. The first four cover the app-open manager: its
 * four-hour freshness window, the screens it skips, showing a held ad and fetching the next, and
 * fetching on a return to the foreground. The rest cover interstitial navigation with and without
 * a held ad, and the banner's views. Managers and ads are reached through static and public
 * fields, so each test sets what it relies on. Foreground behaviour depends on a rebuilt process
 * lifecycle, which startProcess provides.
 */
package com.mobile.caller.id.locator.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.eldevik.customs.calling.ShowCallingActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.MyApplication;
import com.mobile.caller.id.locator.number.CloneAllActivities.SpalshActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;
import com.mobile.caller.id.locator.number.CloneSystemInfoDetails.SettingActivity;
import com.mobile.caller.id.locator.number.cloneads.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ads2.BannerAdListener;
import app.ads2.BannerAdLoader;
import app.ads2.InterstitialAdManager;
import fullscreen.InterstitialAdUnit;

/** The app's own ad paths: the app-open manager's rules, the interstitial navigation and the banner outcomes. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A phone's process start before the first activity: androidx.startup's provider attaches the process
     * lifecycle to the application. The sandbox keeps both singletons from earlier tests, so they are first set
     * back to a new process's state.
     */
    static void startProcess() throws ReflectiveOperationException {
        // sInstance is AppInitializer's private singleton; clearing it lets the provider run the
        // initializers again.
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A new process has both counters at 0 and both pause and stop marked as already sent, so
        // names ending in "Sent" get true and the others 0.
        for (String name : new String[]{"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(ProcessLifecycleOwner.get(), name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        Robolectric.buildContentProvider(InitializationProvider.class).create();
    }

    @Test
    public void appOpenAdIsFreshForFourHours() {
        AppOpenManager manager = MyApplication.appOpenManager;
        manager.appOpenAd = new AppOpenAd();
        // 14,300,000 ms is just under four hours (14,400,000 ms), so the ad still counts as fresh;
        // 14,400,001 ms is one past, so it does not.
        manager.loadTime = System.currentTimeMillis() - 14_300_000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = System.currentTimeMillis() - 14_400_001L;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void appOpenAdIsNotShownOverTheCallScreenOrTheSplash() {
        AppOpenManager manager = MyApplication.appOpenManager;
        // The static flag may be left set by another test, which would block any show.
        AppOpenManager.isShowingAd = false;
        for (Class<? extends android.app.Activity> screen : new Class[]{ShowCallingActivity.class, SpalshActivity.class}) {
            AppOpenAd ad = new AppOpenAd();
            manager.appOpenAd = ad;
            manager.loadTime = System.currentTimeMillis();
            // Built without setup, so no lifecycle callbacks run; onStart then checks this
            // screen's class.
            manager.currentActivity = Robolectric.buildActivity(screen).get();
            manager.onStart();
            // No callback and the same ad still held mean onStart did not show it.
            assertNull(ad.callback);
            assertEquals(ad, manager.appOpenAd);
        }
    }

    @Test
    public void readyAppOpenAdShowsAndIsReplacedWhenItCloses() {
        AppOpenManager manager = MyApplication.appOpenManager;
        AppOpenManager.isShowingAd = false;
        AppOpenAd ad = new AppOpenAd();
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis();
        // Cleared so that a non-null value afterwards shows a new load began.
        manager.loadCallback = null;
        manager.currentActivity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        manager.onStart();
        // A set callback means onStart showed the ad.
        assertNotNull(ad.callback);
        // The ad showed and was closed: no ad is held or showing, and the next one is being fetched.
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertNotNull(manager.loadCallback);
    }

    @Test
    public void withNoAppOpenAdReadyTheManagerFetchesOneOnEachReturnToTheForeground() throws Exception {
        AppOpenManager manager = MyApplication.appOpenManager;
        // Without a rebuilt process lifecycle, stopping and restarting the activity would not
        // count as leaving and returning.
        startProcess();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        controller.pause().stop();
        // 700 ms lets ProcessLifecycleOwner send its delayed stop, so the app counts as in the
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        manager.appOpenAd = null;
        manager.loadCallback = null;
        // With no ad and no load pending, returning to the foreground must start a fetch.
        controller.restart().start();
        assertNotNull(manager.loadCallback);
        idle();
        // After the fetch's result is delivered, still no ad is held.
        assertNull(manager.appOpenAd);
    }

    @Test
    public void interstitialManagerNavigatesAtOnceWithoutAnAd() {
        // The static ad field is cleared so no ad from an earlier test is held.
        InterstitialAdManager.interstitialAd = null;
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // true makes the current screen finish after navigating.
        new InterstitialAdManager(activity).showInterstitial(new Intent(activity, NumberActivity.class), true);
        assertEquals(NumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialManagerShowsAHeldAdFirstAndNavigatesWhenItCloses() throws Exception {
        startProcess();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        InterstitialAdManager.interstitialAd = new InterstitialAdUnit();
        // false keeps the current screen open after navigating.
        manager.showInterstitial(new Intent(activity, CloneMainMenueActivity.class), false);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog shows, nothing has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After 800 ms of looper time the dialog is gone and the target screen has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(loading.isShowing());
        assertEquals(CloneMainMenueActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        idle();
        // The held ad is cleared once used, so it cannot be shown twice.
        assertNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void bannerHidesItsLoadingViewEitherWayAndShowsOnlyALoadedAd() {
        NumberActivity activity = Robolectric.buildActivity(NumberActivity.class).setup().get();
        BannerAdLoader banner = new BannerAdLoader();
        banner.loadBanner(activity);
        // The loading container shows while the load is pending.
        assertEquals(View.VISIBLE, banner.loadingContainer.getVisibility());
        idle();
        // Once the looper runs and the load completes, loading is hidden and the ad container
        // stays hidden.
        assertEquals(View.GONE, banner.loadingContainer.getVisibility());
        assertEquals(View.GONE, banner.adContainer.getVisibility());
        // Only the loaded callback reveals the ad container.
        new BannerAdListener(banner).onAdLoaded();
        assertEquals(View.VISIBLE, banner.adContainer.getVisibility());
    }
}
