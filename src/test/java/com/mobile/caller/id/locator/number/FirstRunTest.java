/*
 * Drives the first-run screens under Robolectric: each test builds an activity through a
 * controller, then checks the intents it started, the views it shows and the toasts it raised.
 * Static helpers run the main looper, turn the next started intent into its class and set the
 * write-settings app-op, while runtime permissions are granted on the shared Robolectric
 * application. The AppPreferences file, ApiKeys.accessKey and the FetchTask template system
 * property are process-wide state. Tests that set that property clear it again in a finally block
 * so later tests start without it.
 */
package com.mobile.caller.id.locator.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.customs.calling.IntechActivities.Activity_Permission;
import com.eldevik.customs.calling.IntechActivities.OverlayPermissionActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneCurrentLocationInfoActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.CompassActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.SpalshActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;
import com.mobile.caller.id.locator.number.CloneSystemInfoDetails.SettingActivity;
import com.mobile.caller.id.locator.number.Intro.MainAppIntroScreen;
import com.mobile.caller.id.locator.number.cloneads.AperoNativeAdView;
import com.mobile.caller.id.locator.number.manageAperoAd.language.LanguageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import config.ApiKeys;
import fetch.FetchTask;

/** Splash, intro, language, permissions and the main menu, as a new user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Runs only the main-looper messages that are already due and does not advance the clock, so
     * delayed posts such as the splash timer stay pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call pops the oldest started intent from the shadow's queue, so repeated calls walk
     * through the starts in order. It returns null once nothing is left to pop.
     */
    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    /**
     * Turns the explicit component into a Class so tests compare classes instead of strings. An
     * implicit intent has no component and can't pass through here, and an unknown class name
     * becomes an assertion failure instead of a checked exception.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid, with MODE_ERRORED meaning refused; the
     * permission test checks that Settings.System.canWrite follows it.
     */
    static void setWriteSettings(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void secondStartGoesFromSplashToThePermissionScreen() {
        // Marks the first run as done so the splash takes the returning-user path. commit writes
        // synchronously, so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Advances 4900 ms and expects nothing yet, then 100 ms more and expects the permission
        // screen, which pins the splash delay between 4900 and 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Activity_Permission.class, next(splash));
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        ActivityController<SpalshActivity> splash = Robolectric.buildActivity(SpalshActivity.class).setup();
        // Back and a full teardown before the delay must cancel the pending start: even after a
        // full 5000 ms of idling, nothing has been started.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(next(splash.get()));
    }

    @Test
    public void introPagesToDoneThatOpensPermissionsAndBackOpensLanguage() {
        MainAppIntroScreen intro = Robolectric.buildActivity(MainAppIntroScreen.class).setup().get();
        idle();
        // Three slides, with Done hidden until the last one; two Next clicks move from slide one
        // to slide three.
        assertEquals(3, intro.slides.size());
        assertEquals(View.GONE, intro.doneButton.getVisibility());
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        // Runs the page-change work posted to the looper, after which Done must be visible.
        idle();
        assertEquals(View.VISIBLE, intro.doneButton.getVisibility());
        intro.doneButton.performClick();
        assertEquals(Activity_Permission.class, next(intro));
        // Done both starts the permission screen and finishes the intro, so the intro is not left
        // behind it.
        assertTrue(intro.isFinishing());

        // A fresh intro is built because the first one is finishing; back from it opens language
        // selection instead of only closing.
        MainAppIntroScreen again = Robolectric.buildActivity(MainAppIntroScreen.class).setup().get();
        again.onBackPressed();
        assertEquals(LanguageSelectionActivity.class, next(again));
    }

    @Test
    public void languageScreenListsSixLanguagesAndNextEndsTheFirstRun() {
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        idle();
        RecyclerView list = language.findViewById(R.id.language_list);
        // The list must hold six rows, and the first entry of the languages array is English.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("English", language.getResources().getStringArray(R.array.languages)[0]);
        // The native ad slot asked for an ad and got none: the loaded-ad container stays hidden.
        AperoNativeAdView adView = language.findViewById(R.id.aperoNativeAd);
        assertEquals(View.GONE, adView.adContainer.getVisibility());

        language.nextButton.performClick();
        // Next must clear the isFirstTime flag; reading it with a default of true means a missing
        // key would also fail this check.
        assertFalse(language.prefs.preferences.getBoolean("isFirstTime", true));
        assertEquals(Activity_Permission.class, next(language));
    }

    @Test
    public void permissionScreenGoesOnOnlyWithContactsAndWriteSettings() {
        // Write settings refused and contacts not granted: the next handler only toasts and starts
        // nothing.
        setWriteSettings(false);
        Activity_Permission permission = Robolectric.buildActivity(Activity_Permission.class).setup().get();
        // The click handler is called directly with a null view instead of through a button.
        permission.nextactiviyclick(null);
        assertEquals("Allow all permission", ShadowToast.getTextOfLatestToast());
        assertNull(next(permission));

        // The contacts button asks for call-log access too: without it a ringing phone sends no number.
        permission.findViewById(R.id.set_flashLight).performClick();
        // The request must use code 101, with READ_CONTACTS at index 1 and READ_CALL_LOG anywhere
        // in the array.
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_CALL_LOG));
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[1]);
        // Drops anything the button started so the following null checks see only what the next
        // clicks do.
        shadowOf(permission).clearNextStartedActivities();

        // Contacts alone is not enough: with write settings still refused, nothing is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        permission.nextactiviyclick(null);
        assertNull(next(permission));

        // Only with both contacts and write settings held does the click open the main menu.
        setWriteSettings(true);
        assertTrue(Settings.System.canWrite(permission));
        permission.nextactiviyclick(null);
        assertEquals(CloneMainMenueActivity.class, next(permission));

        // With both held, the screen passes straight on.
        Activity_Permission again = Robolectric.buildActivity(Activity_Permission.class).setup().get();
        assertEquals(CloneMainMenueActivity.class, next(again));
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        CloneMainMenueActivity menu = Robolectric.buildActivity(CloneMainMenueActivity.class).setup().get();
        idle();
        // Parallel arrays: button i must open screen i. Because each next() call consumes one
        // intent, a button that started two activities or none would shift every later comparison.
        int[] buttons = {R.id.btn_compass, R.id.btn_call_screen, R.id.btn_location, R.id.btn_search, R.id.btn_setting};
        Class<?>[] screens = {CompassActivity.class, OverlayPermissionActivity.class,
                CloneCurrentLocationInfoActivity.class, NumberActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], next(menu));
        }
        // The privacy button starts an implicit VIEW intent with an https URI, which has no
        // component, so classOf can't be used here.
        menu.findViewById(R.id.btn_privacy).performClick();
        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }

    @Test
    public void backShowsTheExitPanelWhoseNoHidesItAndYesLeaves() {
        CloneMainMenueActivity menu = Robolectric.buildActivity(CloneMainMenueActivity.class).setup().get();
        View panel = menu.findViewById(R.id.exitdialog);
        assertEquals(View.GONE, panel.getVisibility());
        // Back shows the exit panel instead of finishing the activity.
        menu.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        idle();
        // The banner got no ad: its loading view and container are hidden again.
        assertEquals(View.GONE, menu.findViewById(R.id.progressBarContainer).getVisibility());
        // No hides the panel and keeps the activity alive; a second back followed by yes finishes
        // it.
        menu.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        menu.findViewById(R.id.yes).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void overlayPromptAsksForThePermissionOrHides() {
        CloneMainMenueActivity menu = Robolectric.buildActivity(CloneMainMenueActivity.class).setup().get();
        View prompt = menu.findViewById(R.id.layout_overlay);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // With the overlay permission missing, OK asks for it through startActivityForResult with
        // the overlay-permission settings action.
        ShadowSettings.setCanDrawOverlays(false);
        menu.findViewById(R.id.button_overlay_ok).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
        // Once the permission is held, the same button hides the prompt instead.
        ShadowSettings.setCanDrawOverlays(true);
        menu.findViewById(R.id.button_overlay_ok).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void remoteConfigFetchStoresTheNumverifyKeyOnlyWhenItSucceeds() throws Exception {
        // Starts from an empty key with no template path: building the menu and idling must leave
        // the key empty.
        ApiKeys.accessKey = "";
        System.clearProperty(FetchTask.TEMPLATE_PROPERTY);
        Robolectric.buildActivity(CloneMainMenueActivity.class).setup();
        idle();
        assertEquals("", ApiKeys.accessKey);

        // Writes a temp JSON file that carries numverify_key as a parameter default and hands its
        // path to FetchTask through the system property; the menu must then store k-123.
        File template = File.createTempFile("template", ".json");
        Files.write(template.toPath(), "{\"parameters\":{\"numverify_key\":{\"defaultValue\":{\"value\":\"k-123\"}}}}".getBytes());
        System.setProperty(FetchTask.TEMPLATE_PROPERTY, template.getPath());
        try {
            Robolectric.buildActivity(CloneMainMenueActivity.class).setup();
            idle();
            assertEquals("k-123", ApiKeys.accessKey);
        } finally {
            // Cleared in finally so a failed assertion can't leak the path into later tests in the
            // same JVM.
            System.clearProperty(FetchTask.TEMPLATE_PROPERTY);
        }
    }
}
