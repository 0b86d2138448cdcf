/*
 * A screen where the user types a phone number, picks a country from a spinner, and searches; the
 * search opens JasonApiActivity with the number and the chosen country name as extras. onCreate
 * calls initComponent to bind the views and fill the spinner, loads a banner ad, shows a blocking
 * progress dialog for 1.5 seconds, and loads an interstitial ad through loadAdInt. When search is
 * tapped and the interstitial is ready, only the ad is shown, and its onAdClosed callback then
 * runs the same check-and-launch step that ButLoadint runs when no ad is ready. The launch reads
 * selectedCountry, which only onItemSelected writes, and the text in mEnterNumberEdt.
 */
package com.prisazo.numberlocator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ap.ApEventsListener;
import com.ap.ApPreparedAd;
import com.ap.ApWidget;
import com.prisazo.numberlocator.Adapters.SpinnerAdapter;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Acts as its own spinner listener, so a selection change writes straight into selectedCountry for
 * the search step to read.
 */
public class NumberActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private ActionBar mActionBar;
    /**
     * Created and first loaded by loadAdInt, and reloaded by ButLoadint five seconds after each
     * show; ButLoadint checks it for null before use.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Lowercase hex MD5 of the device's ANDROID_ID, set in initComponent; it is "" if MD5 is
     * unavailable.
     */
    private String mDeviceId;
    Button mSearchButton;
    EditText mEnterNumberEdt;
    private com.google.android.gms.ads.AdView mBannerAdLarge;
    Spinner mCountrySpinner;
    /**
     * Plain request built in onCreate and reused for the banner and for each interstitial reload;
     * unlike the request in loadAdInt, it has no test devices.
     */
    AdRequest adRequest;
    ArrayList<SpinnerModel> spinnerList;
    /**
     * selectedCountry stays null until the spinner reports a selection, and String.valueOf then
     * turns it into the text "null" for the extra.
     */
    String mNumber, selectedCountry;
    /**
     * Non-cancelable dialog shown for the first 1.5 seconds; dismissed by a posted runnable and
     * again in onDestroy.
     */
    private ProgressDialog delayer;
    /**
     * Created while the activity is being built on the main thread, so it is bound to the main
     * looper, and runnables posted to it from the worker thread run where views may be touched.
     */
    private Handler handler = new Handler();

    private LinearLayout adView;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;

    private AdView adViews;
    private final String TAG = NumberActivity.class.getSimpleName ( );

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        // Must run before the click listener below is set, because it assigns mSearchButton and
        // the other views.
        initComponent();

        adRequest = new AdRequest.Builder ( ).build ( );
        // Repeats the lookup already done in initComponent; the field ends up holding the same
        // view.
        mBannerAdLarge = (com.google.android.gms.ads.AdView) findViewById ( R.id.banner_AdView_large_num );
        mBannerAdLarge.loadAd ( adRequest );

        delayer = new ProgressDialog ( this );
        delayer.setMessage ( "Loading Please wait..." );
        delayer.setIndeterminate ( false );
        delayer.setCancelable ( false );
        delayer.show ( );
        // A plain worker thread sleeps, so the main thread is not blocked while the dialog is up;
        // the dismissal is then handed back to the main thread through handler.
        new Thread ( new Runnable ( ) {
            @Override
            public void run() {
                try {
                    Thread.sleep ( 1500 );
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged; the dismissal below is still posted,
                    // just sooner.
                    e.printStackTrace ( );
                }
                handler.post ( new Runnable ( ) {
                    @Override
                    public void run() {
                        delayer.dismiss ( );
                    }
                } );
            }
        } ).start ( );

        // Google In-Start ad
        loadAdInt ( );

        // The delay of 0 queues ButLoadint on the main loop, so it runs after the click callback
        // has returned, not inside it.
        mSearchButton.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View view) {

                // Post Handler
                new Handler ( ).postDelayed ( new Runnable ( ) {
                    @Override
                    public void run() {
                        ButLoadint ( );
                    }
                }, 0 );
            }
        } );

        //hide keyboard
        View view = this.getCurrentFocus ( );
        // During onCreate no view may have focus yet, in which case getCurrentFocus returns null
        // and the keyboard is left alone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService ( Context.INPUT_METHOD_SERVICE );
            imm.hideSoftInputFromWindow ( view.getWindowToken ( ), 0 );
        }

        // Loads one ad through ApWidget and shows it as soon as onLoaded hands over the prepared
        // ad; failures and the other events are ignored.
        ApWidget widget = new ApWidget ( this );
        widget.setEventsListener ( new ApEventsListener ( ) {
            @Override
            public void onLoaded(ApPreparedAd preparedAd) {
                preparedAd.show ( );
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onLeaveApplication() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onClicked() {
            }
        } );
        widget.load ( );

    }

    /**
     * Handles a search tap in three ways. If the interstitial is loaded, only the ad is shown, and
     * the search waits for onAdClosed. If the field is empty, an error is set on it. Otherwise the
     * activity is launched at once. Example: no ad ready, text "12345", spinner on "India" gives
     * number_passed="12345" and selected-country="India".
     */
    private void ButLoadint() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded ( )) {
            mInterstitialAd.show ( );
            // The reload is delayed 5000 ms after show, and it reads mInterstitialAd when it runs,
            // so it reloads whatever object the field then holds.
            new Handler ( ).postDelayed ( new Runnable ( ) {
                @Override
                public void run() {
                    mInterstitialAd.loadAd ( adRequest );
                }
            }, 5000 );

        } else if (mEnterNumberEdt.getText ( ).toString ( ).equals ( "" )) {
            mEnterNumberEdt.setError ( "Enter a callerid" );
        } else {
            mNumber = mEnterNumberEdt.getText ( ).toString ( );
            // The extra carries the country name, not its dialing code, because onItemSelected
            // stores getName.
            String country = String.valueOf ( (selectedCountry) );

            Intent intent = new Intent ( NumberActivity.this, JasonApiActivity.class );
            intent.putExtra ( "number_passed", mNumber );
            intent.putExtra ( "selected-country", country );
            Log.e ( "selected country", country );
            startActivity ( intent );

        }
    }


    /**
     * Needs setContentView to have run first, since every view here comes from findViewById on the
     * inflated layout.
     */
    public void initComponent() {
        mBannerAdLarge = (com.google.android.gms.ads.AdView) findViewById ( R.id.banner_AdView_large_num );
        // Hashes the device ANDROID_ID with md5 below, so the stored value is a 32-character hex
        // string, or "" if the digest fails.
        mDeviceId = md5 ( Settings.Secure.getString (
                getContentResolver ( ), Settings.Secure.ANDROID_ID ) );

        mSearchButton = (Button) findViewById ( R.id.search_btn );
        mEnterNumberEdt = (EditText) findViewById ( R.id.edt_enter_number );

        //Spinner
        mCountrySpinner = (Spinner) findViewById ( R.id.simple_spinner );

        //Country spinner data
        spinnerData ( );

        // Action bar output
        mActionBar = getSupportActionBar ( );
        mActionBar.setTitle ( "Enter Number" );

        // Finds the same spinner as mCountrySpinner again; registering this activity as listener
        // is what keeps selectedCountry updated.
        Spinner spinner = (Spinner) findViewById ( R.id.simple_spinner );
        spinner.setOnItemSelectedListener ( this );

        // spinnerList must already be filled by spinnerData above; the adapter receives the list
        // built there.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter ( this, R.layout.custom_spinner_items, spinnerList, getResources ( ) );
        spinner.setAdapter ( spinnerAdapter );
    }

    /*All Country code and names*/
    public void spinnerData() {
        // List order fixes spinner positions: onItemSelected maps a position back to the entry at
        // that index, so entry 0 ("India") is the one reported first, and moving entries changes
        // which name a position yields.
        spinnerList = new ArrayList<SpinnerModel> ( );
        spinnerList.add ( new SpinnerModel ( "+91", "India" ) );
        spinnerList.add ( new SpinnerModel ( "+93", "Afghanistan" ) );
        spinnerList.add ( new SpinnerModel ( "+355", "Albania" ) );
        spinnerList.add ( new SpinnerModel ( "+213", "Algeria" ) );
        spinnerList.add ( new SpinnerModel ( "+684", "American Samoa" ) );
        spinnerList.add ( new SpinnerModel ( "+376", "Andorra" ) );
        spinnerList.add ( new SpinnerModel ( "+244", "Angola" ) );
        spinnerList.add ( new SpinnerModel ( "+1264", "Anguilla" ) );
        spinnerList.add ( new SpinnerModel ( "+54", "Argentina" ) );
        // Several codes and names carry a trailing space, for example "+374 " or "Aruba ", and
        // these strings go on exactly as written.
        spinnerList.add ( new SpinnerModel ( "+374 ", "Armenia" ) );
        spinnerList.add ( new SpinnerModel ( "+297", "Aruba " ) );
        spinnerList.add ( new SpinnerModel ( "+247 ", "Ascension Island " ) );
        spinnerList.add ( new SpinnerModel ( "+61", "Australia" ) );
        spinnerList.add ( new SpinnerModel ( "+672 ", "Australian External Territories" ) );
        spinnerList.add ( new SpinnerModel ( "+43 ", "Austria " ) );
        spinnerList.add ( new SpinnerModel ( "+994 ", "Azerbaijan " ) );
        spinnerList.add ( new SpinnerModel ( "+1242 ", "Bahamas" ) );
        spinnerList.add ( new SpinnerModel ( "+1246 ", "Barbados" ) );
        spinnerList.add ( new SpinnerModel ( "+973 ", "Bahrain" ) );
        spinnerList.add ( new SpinnerModel ( "+880", "Bangladesh" ) );
        spinnerList.add ( new SpinnerModel ( "+375", "Belarus" ) );
        spinnerList.add ( new SpinnerModel ( "+32", "Belgium" ) );
        spinnerList.add ( new SpinnerModel ( "+591", "Bolivia" ) );
        spinnerList.add ( new SpinnerModel ( "+387", "Bosnia" ) );
        spinnerList.add ( new SpinnerModel ( "+55", "Brazil" ) );
        spinnerList.add ( new SpinnerModel ( "+359", "Bulgaria" ) );
        spinnerList.add ( new SpinnerModel ( "+237", "Cameroon" ) );
        // A dialing code can repeat (+1 here and for USA, +7 for Kazakhstan and Russia), so only
        // the name, which is what gets stored, tells such entries apart.
        spinnerList.add ( new SpinnerModel ( "+1", "Canada" ) );
        spinnerList.add ( new SpinnerModel ( "+235", "Chad" ) );
        spinnerList.add ( new SpinnerModel ( "+56", "Chile" ) );
        spinnerList.add ( new SpinnerModel ( "+86", "China" ) );
        spinnerList.add ( new SpinnerModel ( "+57", "Colombia" ) );
        spinnerList.add ( new SpinnerModel ( "+242", "Congo " ) );
        spinnerList.add ( new SpinnerModel ( "+506", "Costa Rica" ) );
        spinnerList.add ( new SpinnerModel ( "+385", "Croatia" ) );
        spinnerList.add ( new SpinnerModel ( "+53", "Cuba" ) );
        spinnerList.add ( new SpinnerModel ( "+357", "Cyprus" ) );
        spinnerList.add ( new SpinnerModel ( "+420", "Czech Republic" ) );
        spinnerList.add ( new SpinnerModel ( "+45", "Denmark" ) );
        spinnerList.add ( new SpinnerModel ( "+593", "Ecuador" ) );
        spinnerList.add ( new SpinnerModel ( "+20", "Egypt" ) );
        spinnerList.add ( new SpinnerModel ( "+503", "El Salvador" ) );
        spinnerList.add ( new SpinnerModel ( "+251", "Ethiopia" ) );
        spinnerList.add ( new SpinnerModel ( "+679", "Fiji" ) );
        spinnerList.add ( new SpinnerModel ( "+358", "Finland" ) );
        spinnerList.add ( new SpinnerModel ( "+33", "France" ) );
        spinnerList.add ( new SpinnerModel ( "+241", "Gabon" ) );
        spinnerList.add ( new SpinnerModel ( "+995", "Georgia" ) );
        spinnerList.add ( new SpinnerModel ( "+49", "Germany" ) );
        spinnerList.add ( new SpinnerModel ( "+233", "Ghana" ) );
        spinnerList.add ( new SpinnerModel ( "+350", "Gibraltar" ) );
        spinnerList.add ( new SpinnerModel ( "+30", "Greece " ) );
        spinnerList.add ( new SpinnerModel ( "+299", "Greenland " ) );
        spinnerList.add ( new SpinnerModel ( "+387", "Herzegovina" ) );
        spinnerList.add ( new SpinnerModel ( "+852", "Hong Kong" ) );
        spinnerList.add ( new SpinnerModel ( "+36", "Hungary" ) );
        spinnerList.add ( new SpinnerModel ( "+354", "Iceland " ) );
        spinnerList.add ( new SpinnerModel ( "+62", "Indonesia" ) );
        spinnerList.add ( new SpinnerModel ( "+98", "Iran" ) );
        spinnerList.add ( new SpinnerModel ( "+964", "Iraq" ) );
        spinnerList.add ( new SpinnerModel ( "+353", "Ireland" ) );
        spinnerList.add ( new SpinnerModel ( "+39", "Italy" ) );
        spinnerList.add ( new SpinnerModel ( "+225", "Ivory Coast" ) );
        spinnerList.add ( new SpinnerModel ( "+81", "Japan" ) );
        spinnerList.add ( new SpinnerModel ( "+962", "Jordan" ) );
        spinnerList.add ( new SpinnerModel ( "+7", "Kazakhstan" ) );
        spinnerList.add ( new SpinnerModel ( "+254", "Kenya" ) );
        spinnerList.add ( new SpinnerModel ( "+82", "Korea" ) );
        spinnerList.add ( new SpinnerModel ( "+965", "Kuwait" ) );
        spinnerList.add ( new SpinnerModel ( "+856", "Laos " ) );
        spinnerList.add ( new SpinnerModel ( "+371", "Latvia" ) );
        spinnerList.add ( new SpinnerModel ( "+961", "Lebanon" ) );
        spinnerList.add ( new SpinnerModel ( "+231", "Liberia" ) );
        spinnerList.add ( new SpinnerModel ( "+218", "Libya" ) );
        spinnerList.add ( new SpinnerModel ( "+41", "Liechtenstein" ) );
        spinnerList.add ( new SpinnerModel ( "+370", "Lithuania" ) );
        spinnerList.add ( new SpinnerModel ( "+352", "Luxembourg" ) );
        spinnerList.add ( new SpinnerModel ( "+60", "Malaysia " ) );
        spinnerList.add ( new SpinnerModel ( "+960", "Maldives " ) );
        spinnerList.add ( new SpinnerModel ( "+223", "Mali " ) );
        spinnerList.add ( new SpinnerModel ( "+230", "Mauritius " ) );
        spinnerList.add ( new SpinnerModel ( "+356", "Malta " ) );
        spinnerList.add ( new SpinnerModel ( "+52", "Mexico " ) );
        spinnerList.add ( new SpinnerModel ( "+373", "Moldova " ) );
        spinnerList.add ( new SpinnerModel ( "+377", "Monaco " ) );
        spinnerList.add ( new SpinnerModel ( "+976", "Mongolia " ) );
        spinnerList.add ( new SpinnerModel ( "+212", "Morocco " ) );
        spinnerList.add ( new SpinnerModel ( "+258", "Mozambique " ) );
        spinnerList.add ( new SpinnerModel ( "+95", "Myanmar " ) );
        spinnerList.add ( new SpinnerModel ( "+264", "Namibia " ) );
        spinnerList.add ( new SpinnerModel ( "+31", "Netherlands " ) );
        spinnerList.add ( new SpinnerModel ( "+687", "New Caledonia" ) );
        // This name starts with a space, so the extra sent for it is " Nepal".
        spinnerList.add ( new SpinnerModel ( "+977", " Nepal" ) );
        spinnerList.add ( new SpinnerModel ( "+64", "New Zealand" ) );
        spinnerList.add ( new SpinnerModel ( "+234", "Nigeria" ) );
        spinnerList.add ( new SpinnerModel ( "+850", "North Korea" ) );
        spinnerList.add ( new SpinnerModel ( "+47", "Norway" ) );
        spinnerList.add ( new SpinnerModel ( "+968", "Oman" ) );
        spinnerList.add ( new SpinnerModel ( "+92", "Pakistan" ) );
        spinnerList.add ( new SpinnerModel ( "+507", "Panama" ) );
        spinnerList.add ( new SpinnerModel ( "+595", "Paraguay" ) );
        spinnerList.add ( new SpinnerModel ( "+51", "Peru " ) );
        spinnerList.add ( new SpinnerModel ( "+63", "Philippines" ) );
        spinnerList.add ( new SpinnerModel ( "+48", "Poland " ) );
        spinnerList.add ( new SpinnerModel ( "+351", "Portugal " ) );
        spinnerList.add ( new SpinnerModel ( "+974", "Qatar" ) );
        spinnerList.add ( new SpinnerModel ( "+40", "Romania" ) );
        spinnerList.add ( new SpinnerModel ( "+7", "Russia" ) );
        spinnerList.add ( new SpinnerModel ( "+250", "Rwanda " ) );
        spinnerList.add ( new SpinnerModel ( "+966", "Saudi Arabia" ) );
        spinnerList.add ( new SpinnerModel ( "+221", "Senegal " ) );
        spinnerList.add ( new SpinnerModel ( "+381", "Serbia" ) );
        spinnerList.add ( new SpinnerModel ( "+248", "Seychelles" ) );
        spinnerList.add ( new SpinnerModel ( "+232", "Sierra Leone " ) );

        spinnerList.add ( new SpinnerModel ( "+65", "Singapore" ) );
        spinnerList.add ( new SpinnerModel ( "+421", "Slovakia" ) );
        spinnerList.add ( new SpinnerModel ( "+252", "Somalia" ) );
        spinnerList.add ( new SpinnerModel ( "+27", "South Africa" ) );
        spinnerList.add ( new SpinnerModel ( "+34", "Spain" ) );
        spinnerList.add ( new SpinnerModel ( "+94", "Sri Lanka" ) );
        spinnerList.add ( new SpinnerModel ( "+249", "Sudan" ) );
        spinnerList.add ( new SpinnerModel ( "+46", "Sweden " ) );
        spinnerList.add ( new SpinnerModel ( "+41", "Switzerland " ) );
        spinnerList.add ( new SpinnerModel ( "+963", "Syria" ) );
        spinnerList.add ( new SpinnerModel ( "+886", "Taiwan" ) );
        spinnerList.add ( new SpinnerModel ( "+255", "Tanzania" ) );
        spinnerList.add ( new SpinnerModel ( "+66", "Thailand " ) );
        spinnerList.add ( new SpinnerModel ( "+216", "Tunisia " ) );
        spinnerList.add ( new SpinnerModel ( "+90", "Turkey " ) );
        spinnerList.add ( new SpinnerModel ( "+256", "Uganda" ) );
        spinnerList.add ( new SpinnerModel ( "+256", "Uganda" ) );
        spinnerList.add ( new SpinnerModel ( "+380", "Ukraine" ) );
        spinnerList.add ( new SpinnerModel ( "+971", "United Arab Emirates" ) );
        spinnerList.add ( new SpinnerModel ( "+44", "United Kingdom" ) );
        spinnerList.add ( new SpinnerModel ( "+598", "Uruguay " ) );
        spinnerList.add ( new SpinnerModel ( "+1", "USA" ) );
        spinnerList.add ( new SpinnerModel ( "+998", "Uzbekistan " ) );
        spinnerList.add ( new SpinnerModel ( "+39", "Vatican City" ) );
        spinnerList.add ( new SpinnerModel ( "+58", "Venezuela " ) );
        spinnerList.add ( new SpinnerModel ( "+84", "Vietnam " ) );
        spinnerList.add ( new SpinnerModel ( "+967", "Yemen " ) );
        spinnerList.add ( new SpinnerModel ( "+38", "Yugoslavia" ) );
        spinnerList.add ( new SpinnerModel ( "+243", "Zaire" ) );
        spinnerList.add ( new SpinnerModel ( "+260", "Zambia " ) );
        spinnerList.add ( new SpinnerModel ( "+263", "Zimbabwe" ) );


    }


    /**
     * Builds a fresh interstitial on each call, replacing any earlier one in mInterstitialAd, and
     * starts its first load. The listener's onAdClosed finishes the search that ButLoadint put off
     * by showing the ad.
     */
    private void loadAdInt() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd ( this );
        mInterstitialAd.setAdUnitId ( getString ( R.string.ad_id_interstitial ) );
        // These two test-device IDs apply only to this first request; later reloads in ButLoadint
        // use the plain adRequest field.
        AdRequest adRequest = new AdRequest.Builder ( ).addTestDevice ( "B3EEABB8EE11C2BE770B684D95219ECB" )
                .addTestDevice ( "0644C2FAFACB17C0D3319D12487CD2C4" ).build ( );
        mInterstitialAd.loadAd ( adRequest );
        // Attached after loadAd is called; the callbacks are meant to arrive later on the main
        // thread, so none are missed by this order.
        mInterstitialAd.setAdListener ( new AdListener ( ) {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Runs when the user closes the ad. It repeats the empty check and the launch from
            // ButLoadint, so the search goes on after the ad with whatever text and country are
            // current at close time.
            @Override
            public void onAdClosed() {
                if (mEnterNumberEdt.getText ( ).toString ( ).equals ( "" )) {
                    mEnterNumberEdt.setError ( "Enter a callerid" );
                } else {
                    mNumber = mEnterNumberEdt.getText ( ).toString ( );
                    // As in ButLoadint, a missing selection is sent as the text "null".
                    String country = String.valueOf ( (selectedCountry) );
                    Intent intent = new Intent ( NumberActivity.this, JasonApiActivity.class );
                    intent.putExtra ( "number_passed", mNumber );
                    intent.putExtra ( "selected-country", country );
                    Log.e ( "selected country", country );
                    startActivity ( intent );
                }
            }
        } );

    }

    /**
     * Shows the interstitial only when it has finished loading. loadAdInt must have run first,
     * because mInterstitialAd is dereferenced without a null check.
     */
    private void showInterstitial() {
        // Show the ad if it's ready

        if (mInterstitialAd.isLoaded ( )) {
            mInterstitialAd.show ( );
        }
    }




    /**
     * Returns the MD5 of s as lowercase hex. s must not be null. On NoSuchAlgorithmException it
     * logs the error and returns "".
     */
    public String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance ( "MD5" );
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            digest.update ( s.getBytes ( ) );
            byte messageDigest[] = digest.digest ( );

            // Create Hex String
            StringBuffer hexString = new StringBuffer ( );
            // Masking with 0xFF turns each signed byte into 0–255 before formatting, so a byte of
            // -1 becomes 255 and prints as "ff". With %02x, 16 digest bytes always give 32
            // characters, for example 10 gives "0a".
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append ( String.format ( "%02x", 0xFF & messageDigest[i] ) );
            return hexString.toString ( );

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace ( );
        }
        return "";
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Keeps only the country name of the entry at the selected position; the code in the model
        // is not used by the search.
        selectedCountry = spinnerList.get ( position ).getName ( );

    }

    /**
     * An empty selection leaves selectedCountry as it was, so the last chosen name, or null, is
     * still what the search sends.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    @Override
    public void onBackPressed() {
        // Opens LocateActivity and then finishes this screen, so Back does not return here.
        startActivity ( new Intent ( getApplicationContext ( ), LocateActivity.class ) );
        finish ( );
    }

    @Override
    public void onResume() {
        super.onResume ( );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy ( );
        // Closes the startup dialog if the activity is destroyed while it is still showing, so the
        // dialog window is not left attached to a destroyed activity.
        delayer.dismiss ( );
    }

}
