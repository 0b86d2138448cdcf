/*
 * Shows a full-screen incoming-call screen above the lock screen, with the caller's name, number
 * and a GIF or picture, and lets the user answer or hang up. onCreate reads the caller from
 * BlockerPreferences. It asks ContactRepository whether the caller is a saved single contact, then
 * picks the image from either that contact's settings or the general ones. AcceptCall answers
 * through the telecom route that fits the Android version, turns the speaker on and starts
 * timerTask, which redraws the elapsed time on the shared handler until onPause removes it.
 * EndCall hangs up in the same version-dependent way and closes the screen 1.5 seconds later.
 */
package com.eldevik.customs.calling;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.data.ContactRepository;
import data.GifResources;
import preferences.BlockerPreferences;

import com.eldevik.customs.calling.receiver.NotificationReceiverService;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ShowCallingActivity extends AppCompatActivity {
    public AudioManager audioManager;
    /**
     * Wall-clock milliseconds when the answer button was pressed. It stays 0 until AcceptCall sets
     * it, and timerTask measures from it.
     */
    public long callStartTime = 0;
    public ContactRepository contactStore;
    public TextView callerName;
    public TextView callerNumber;
    public GifImageView gifView;

    /**
     * Set in onCreate to the activity just created.
     */
    public static ShowCallingActivity instance = null;
    public ImageView leftPulseGif;
    public ImageView rightPulseGif;
    public BlockerPreferences settings;
    public TextView timerText;
    public PowerManager.WakeLock wakeLock;
    /**
     * Created while the activity is constructed, so it posts to the main thread. timerTask
     * reschedules itself on it, and onPause removes it.
     */
    public Handler handler = new Handler();
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is recomputed from callStartTime on each tick instead of being counted,
            // so late ticks cause no drift. For example, 125300 ms gives 125 s, which is 2 minutes
            // and 5 seconds, shown as 2:05.
            long millis = System.currentTimeMillis() - callStartTime;
            int seconds = (int)(millis / 1000);
            int minutes = seconds / 60;
            seconds %= 60;
            timerText.setText(String.format("%d:%02d", minutes, seconds));
            // Ticks twice a second, so the shown second changes within half a second of the real
            // one. The loop runs until something removes the callbacks.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Button handler that answers the ringing call, then switches audio to the speaker and starts
     * the call timer. The timer and speaker steps run even if answering failed or was refused.
     */
    public void AcceptCall(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                TelecomManager tm = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                if (tm != null) {
                    // Without ANSWER_PHONE_CALLS the user only sees a toast and acceptRingingCall
                    // is not attempted. Any exception from the telecom service is printed and
                    // swallowed.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Permission Required", Toast.LENGTH_SHORT).show();
                    } else {
                        tm.acceptRingingCall();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Older versions: send a headset hook press to the telecom media session
            MediaSessionManager mediaSessionManager = (MediaSessionManager) getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            try {
                List<MediaController> controllers = null;
                if (mediaSessionManager != null) {
                    // getActiveSessions needs the given component to be an enabled notification
                    // listener. Otherwise it throws SecurityException, which is caught below, and
                    // no key event is sent.
                    controllers = mediaSessionManager.getActiveSessions(new ComponentName(getApplicationContext(), NotificationReceiverService.class));
                }
                if (controllers != null) {
                    for (MediaController mediaController : controllers) {
                        if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                            // Only the first telecom session receives it.
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                            break;
                        }
                    }
                }
            } catch (SecurityException e) {
                Log.i("error", "sendHeadsetHookLollipop: error" + e.toString());
                e.printStackTrace();
            }
        }
        // The timer counts from the button press, not from any telecom report that the call
        // connected.
        this.timerText.setVisibility(View.VISIBLE);
        this.callStartTime = System.currentTimeMillis();
        // The speaker is switched on between the two mode changes.
        this.audioManager.setMode(AudioManager.MODE_IN_CALL);
        if (!this.audioManager.isSpeakerphoneOn()) {
            this.audioManager.setSpeakerphoneOn(true);
        }
        this.audioManager.setMode(AudioManager.MODE_NORMAL);
        try {
            // Also injects a headset hook key press through the input shell command. An
            // IOException from starting the process is printed and the method carries on.
            Runtime.getRuntime().exec("input keyevent " + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Posting with no delay draws the timer at once instead of after the first half second.
        handler.postDelayed(timerTask, 0);
    }

    /**
     * Button handler that hangs up and then closes the screen 1.5 seconds later, on both branches
     * and whether or not ending the call worked.
     */
    public void EndCall(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager) getApplicationContext().getSystemService(TELECOM_SERVICE);
            // isInCall needs READ_PHONE_STATE and endCall needs ANSWER_PHONE_CALLS.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                if (tm != null) {
                    Log.i("iaminc", "cutTheCall = " + tm.isInCall() + "  Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
                    // endCall is attempted only while a call is active and both permissions are
                    // granted.
                    if (tm.isInCall()) {
                        boolean callDisconnected = tm.endCall();
                        Log.i("iaminc", "callDisconnected = " + callDisconnected);
                    }
                }

            }
        } else {
            // Older versions: end the call through the hidden ITelephony interface
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method m;
                // Reflection looks up the private getITelephony method by its declared name on the
                // concrete TelephonyManager class. If the method is absent or cannot be invoked,
                // the exception is caught and its message is shown in a long toast.
                m = Class.forName(tm.getClass().getName()).getDeclaredMethod("getITelephony");
                m.setAccessible(true);
                Object telephonyService = m.invoke(tm); // Get the internal ITelephony object
                // endCall is looked up on the runtime class of the returned object and invoked
                // with no arguments.
                m = Class.forName(telephonyService.getClass().getName()).getDeclaredMethod("endCall"); // Get its "cut the call" method
                m.invoke(telephonyService); // invoke the "cut the call" method
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Exceptiojn: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // A fresh main-thread Handler is used here, so removing timerTask in onPause does not
        // cancel this finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowCallingActivity.this.finish();
            }
        }, 1500);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // Acquiring with ACQUIRE_CAUSES_WAKEUP turns the screen on at once. The lock is released
        // straight away, and because it is not reference-counted, a single release frees it.
        this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "iamind");
        this.wakeLock.setReferenceCounted(false);
        this.wakeLock.acquire();
        this.wakeLock.release();

        // Shows the window above the keyguard and keeps the screen lit while the window is
        // visible.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_show_calling);
        TelephonyManager telMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        instance = this;
        this.settings = new BlockerPreferences(this);
        this.contactStore = new ContactRepository(this);
        this.contactStore.open();
        this.callerName = findViewById(R.id.Callname);

        this.callerNumber = findViewById(R.id.callernumber);
        this.gifView = findViewById(R.id.bunnylayout);
        this.leftPulseGif = findViewById(R.id.pulse1);
        this.rightPulseGif = findViewById(R.id.pulse2);
        this.timerText = findViewById(R.id.timer);


        // If ContactRepository.exists reports a match for the caller number with spaces removed,
        // or for the name, the single-contact image settings are used. Otherwise the general
        // caller settings below apply.
        if (this.contactStore.exists(this.settings.getCallerNumber().replace(" ", ""), this.settings.getCallerName())) {
            Log.i("iaminc", "if sharedPreferenceCustomize_obj.getSingleNumber()  = " + this.settings
                    .getSingleNumber().replace(" ", "") + "   sharedPreferenceCustomize_obj.getCallerNumber()  = " + this.settings
                    .getCallerNumber().replace(" ", ""));

            String number = this.settings.getCallerNumber();
            String name = this.settings.getCallerName();
            try {
                // Load the saved single contact matching this caller
                Cursor cursor = this.contactStore.helper.getReadableDatabase()
                        .rawQuery("select * from single_contact where contactnumber = ? OR contactname = ?",
                                new String[]{number, String.valueOf(name)});
                // Every matching row is copied into the same contactStore.contact object, so when
                // several rows match, the last row read wins. When no row matches, the object is
                // left as it was.
                if (cursor.moveToFirst()) {
                    do {
                        this.contactStore.contact.setContactNumber(cursor.getString(cursor.getColumnIndex("contactnumber")));
                        this.contactStore.contact.setContactName(cursor.getString(cursor.getColumnIndex("contactname")));
                        this.contactStore.contact.setGifValue(cursor.getInt(cursor.getColumnIndex("contactGifValue")));
                        this.contactStore.contact.setImagePath(cursor.getString(cursor.getColumnIndex("contactimgpath")));
                        // The gif flag is stored as an integer, and only 1 counts as true.
                        if (cursor.getInt(cursor.getColumnIndex("contactisgifselected")) == 1) {
                            this.contactStore.contact.setGifSelected(true);
                        } else {
                            this.contactStore.contact.setGifSelected(false);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (SQLiteException e) {
                // A failed lookup leaves the contact unchanged
            }
            // A GIF is used when the single-contact gif flag is set (true if never stored) or the
            // saved image path is the marker "no". The stored single_gif_value, default 1, indexes
            // GifResources.gifIds and must be inside that array, or an
            // ArrayIndexOutOfBoundsException is thrown.
            if (BlockerPreferences.context.getSharedPreferences("BlockerPrefrences", 0).getBoolean("is_single_gif_selected", true) || this.settings.getSingleImagePath().equals("no") || this.settings.getSingleImagePath() == null) {
                this.gifView.setBackgroundResource(GifResources.gifIds[BlockerPreferences.context.getSharedPreferences("BlockerPrefrences", 0).getInt("single_gif_value", 1)]);
            } else {
                // Otherwise the saved path is decoded as a bitmap file. A file BitmapFactory
                // cannot decode yields null, and no image is shown.
                this.gifView.setImageBitmap(BitmapFactory.decodeFile(this.settings.getSingleImagePath()));

            }
        } else {
            Log.i("iaminc", "sharedPreferenceCustomize_obj.getisGifSelected() = = " + this.settings
                    .isGifSelected() + "   else sharedPreferenceCustomize_obj.getSingleNumber()  = " + this.settings
                    .getSingleNumber().replace(" ", "") + "   sharedPreferenceCustomize_obj.getCallerNumber()  = " + this.settings.getCallerNumber().replace(" ", ""));
            // Same choice for callers without a saved single contact, but driven by the general
            // gif flag and caller image path, with the index read from u_id, default 0.
            if (this.settings.isGifSelected() || this.settings.getCallerImagePath().equals("no") || this.settings.getCallerImagePath() == null) {
                this.gifView.setBackgroundResource(GifResources.gifIds[BlockerPreferences.context.getSharedPreferences("BlockerPrefrences", 0).getInt("u_id", 0)]);
            } else {
                this.gifView.setImageBitmap(BitmapFactory.decodeFile(this.settings.getCallerImagePath()));
            }
        }


        // Name and number are shown as stored in preferences, spaces kept, whichever image branch
        // ran.
        this.callerName.setText(this.settings.getCallerName());
        this.callerNumber.setText(this.settings.getCallerNumber());
        // The two pulse images run separate left and right animations, started once here.
        Animation animationleft = AnimationUtils.loadAnimation(this, R.anim.pulse_left);
        Animation animationRight = AnimationUtils.loadAnimation(this, R.anim.pulse_right);
        this.leftPulseGif.startAnimation(animationleft);
        this.rightPulseGif.startAnimation(animationRight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer when the screen leaves the foreground. In this class only AcceptCall
        // posts it again.
        handler.removeCallbacks(this.timerTask);
    }
}
