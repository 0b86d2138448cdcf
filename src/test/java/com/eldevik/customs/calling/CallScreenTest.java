/*
 * Robolectric tests for the incoming-call screen. Each test sends a phone-state broadcast, follows
 * the activity it starts and checks what ShowCallingActivity shows or does. setUp turns the
 * overlay setting on, stores 4 under "u_id" as the all-callers GIF index, installs the contact
 * provider and clears the static instance, so every test starts from the same state. The prefs
 * file name matches the spelling BlockerPreferences uses, so the app reads these values.
 */
package com.eldevik.customs.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.time.Duration;

import app.data.ContactRepository;
import data.GifResources;

/** The incoming call screen, started by a ringing phone. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The contacts map is static and shared by all tests, so it is emptied before each one.
        FakeProviders.contacts.clear();
        FakeProviders.install();
        prefs = app.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("overlay_enabled", true).putInt("u_id", 4).commit();
        // The static instance can be left over from an earlier test in the same process; clearing
        // it lets the last test see the screen reset it.
        ShowCallingActivity.instance = null;
    }

    static void idle() {
        // Broadcast delivery and posted work wait on the paused main looper, so tests drain it
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void phone(String state, String number) {
        // The number may be null, as for the idle state.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    ShowCallingActivity ring(String number) {
        phone(TelephonyManager.EXTRA_STATE_RINGING, number);
        // The receiver must start exactly ShowCallingActivity; building the activity from that
        // same intent gives the screen the extras the receiver put in it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowCallingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShowCallingActivity.class, started).setup().get();
    }

    static int shownGif(ShowCallingActivity screen) {
        // Reads which resource the gif view's background drawable was created from, for comparison
        // with GifResources.gifIds.
        return shadowOf(screen.gifView.getBackground()).getCreatedFromResId();
    }

    @Test
    public void ringingShowsTheCallerWithTheGifChosenForAllCallers() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The lookup matches this number once spaces are removed, so the screen can show the
        // contact's name.
        FakeProviders.contacts.put("Ann Lee", "+15550101");
        ShowCallingActivity screen = ring("+15550101");
        // No action bar to hide the name under.
        assertNull(screen.getSupportActionBar());
        assertEquals("Ann Lee", ((TextView) screen.findViewById(R.id.Callname)).getText().toString());
        assertEquals("+15550101", ((TextView) screen.findViewById(R.id.callernumber)).getText().toString());
        // Index 4 is the "u_id" value set in setUp.
        assertEquals(GifResources.gifIds[4], shownGif(screen));
    }

    @Test
    public void aContactWithItsOwnChoiceGetsItsOwnGif() {
        // The per-contact prefs and the single_contact row both name GIF 9, so the screen shows 9
        // rather than the all-callers 4.
        prefs.edit().putInt("single_gif_value", 9).putBoolean("is_single_gif_selected", true).commit();
        ContentValues row = new ContentValues();
        row.put("contactnumber", "+15550202");
        row.put("contactname", "Bob Ray");
        row.put("contactGifValue", 9);
        row.put("contactisgifselected", 1);
        // The row is keyed by contactnumber, which must equal the ringing number for the
        // per-contact choice to apply.
        new ContactRepository(app).open().database.insert("single_contact", null, row);
        assertEquals(GifResources.gifIds[9], shownGif(ring("+15550202")));
    }

    @Test
    public void withTheCallScreenOffNothingStarts() {
        prefs.edit().putBoolean("overlay_enabled", false).commit();
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+15550101");
        // With the setting off, the ringing broadcast starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void acceptStartsTheTimerAndEndClosesTheScreen() {
        ShowCallingActivity screen = ring("+15550101");
        screen.findViewById(R.id.accept_call).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.timerText.getVisibility());
        // The timer shows "0:00" right after accepting, before any second passes on the looper.
        assertEquals("0:00", screen.timerText.getText().toString());
        screen.findViewById(R.id.end_call).performClick();
        // Finishing is expected within 1500 ms of looper time after the end click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
    }

    /** The platform's endCall, which refuses a caller without ANSWER_PHONE_CALLS. */
    @Implements(TelecomManager.class)
    public static class GuardedTelecom extends ShadowTelecomManager {
        @Override
        @Implementation
        public boolean endCall() {
            // checkSelfPermission returns 0 for granted, so any other result throws.
            if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) != 0) {
                throw new SecurityException("ANSWER_PHONE_CALLS");
            }
            return true;
        }
    }

    @Test
    @Config(shadows = GuardedTelecom.class)
    public void endWithoutTheAnswerCallsPermissionStillClosesTheScreen() {
        // Only READ_PHONE_STATE is granted; ANSWER_PHONE_CALLS stays denied, so the GuardedTelecom
        // shadow throws if the screen calls endCall.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShowCallingActivity screen = ring("+15550101");
        // Marks a call in progress before the end click, so the click runs in the state where
        // endCall can be reached.
        shadowOf(app.getSystemService(TelecomManager.class)).setIsInCall(true);
        screen.findViewById(R.id.end_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCallEndingClosesTheScreen() {
        ShowCallingActivity screen = ring("+15550101");
        // The idle state carries no number.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(screen.isFinishing());
        // Closing must also clear the static instance, so the next ring does not find a finished
        // screen.
        assertNull(ShowCallingActivity.instance);
    }
}
