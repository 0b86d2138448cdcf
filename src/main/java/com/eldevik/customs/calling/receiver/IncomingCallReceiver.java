/*
 * Reacts to phone-state broadcasts. On ringing, with a known number and the overlay switched on,
 * it saves the number and its contact name to preferences and then starts ShowCallingActivity. On
 * idle it finishes the screen held in ShowCallingActivity.instance. Other states, such as an
 * answered call, do nothing here.
 */
package com.eldevik.customs.calling.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.eldevik.customs.calling.ShowCallingActivity;

import preferences.BlockerPreferences;

/**
 * Starts the call screen when the phone rings and the call screen is switched on, after storing the caller's
 * number and contact name where the screen reads them; finishes the screen when the call ends.
 */
public class IncomingCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Written as constant.equals(state), so a broadcast without the state extra matches
        // neither branch.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            BlockerPreferences prefs = new BlockerPreferences(context);
            // Holding READ_CALL_LOG (asked for on the permission screen), the app gets this broadcast twice,
            // once without the number; the one with it starts the screen.
            if (number == null || !prefs.isOverlayEnabled()) {
                return;
            }
            // Saved before the start so the call screen finds the caller as soon as it opens.
            prefs.setCaller(number, contactName(context, number));
            // A receiver's context is not an activity, so the new-task flag is needed to start an
            // activity from it.
            context.startActivity(new Intent(context, ShowCallingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && ShowCallingActivity.instance != null) {
            ShowCallingActivity.instance.finish();
            // Cleared so that a later idle broadcast does not finish the same activity again.
            ShowCallingActivity.instance = null;
        }
    }

    /** The contact's name for the number, empty when it is no contact or contacts cannot be read. */
    public static String contactName(Context context, String number) {
        // Without the permission the lookup is skipped and the caller is stored with an empty
        // name.
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // The number is encoded as one path segment, so characters such as "+" or "#" do not break
        // the URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first matching contact's name is used; a null cursor or no match gives "".
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
