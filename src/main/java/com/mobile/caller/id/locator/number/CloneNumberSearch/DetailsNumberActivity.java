/*
 * Shows lookup details for one phone number. onCreate reads the number and the country prefix
 * passed in the intent and joins them. It sends them as a validate request through the Retrofit
 * client kept in RetrofitHolder.client, and NumberLookupCallback handles the reply with this
 * activity. An info dialog closes after a fixed four-second wait on a background thread.
 * openMapActivity hands the displayed number, location and country text to MapActivity through the
 * interstitial ad manager.
 */
package com.mobile.caller.id.locator.number.CloneNumberSearch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.BannerAdLoader;
import app.ads2.InterstitialAdManager;
import api.PhoneNumberValidation;
import config.ApiKeys;
import app.gson.GsonConverterFactory;
import app.lookup.ui.LoadingSearchClickListener;
import app.lookup.ui.NumberLookupCallback;
import app.lookup.ui.RetrofitHolder;
import app.lookup.ui.SearchClickListener;

import com.google.gson.Gson;
import com.mobile.caller.id.locator.number.R;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class DetailsNumberActivity extends AppCompatActivity {
    public static String valid = null;
    public static String localFormat;
    public static String lineType;
    public static String countryName;
    public static String location;
    public static String carrier;

    /**
     * Result views bound in onCreate; openMapActivity reads the current text of numberView,
     * locationView and countryView, so whatever they show at that moment is what MapActivity
     * receives.
     */
    public TextView nameView;
    public TextView numberView;
    public TextView carrierView;
    public TextView statusView;
    public TextView countryView;
    public TextView locationView;
    /**
     * Filled from the "selected-country" and "number_passed" extras; a missing extra leaves the
     * field null.
     */
    public String selectedCountry;
    public String phoneNumber;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted through it
     * run on the UI thread, where dialogs may be touched.
     */
    public Handler handler = new Handler();
    public ProgressDialog loadingDialog;
    public Button searchButton;
    public ProgressDialog infoDialog;
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_number_list);

        // Kept in a field because openMapActivity launches the map screen through it.
        adHelper = new InterstitialAdManager(this);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading....");
        loadingDialog.show();

        nameView = findViewById(R.id.name);
        numberView = findViewById(R.id.number);
        carrierView = findViewById(R.id.carrier);
        statusView = findViewById(R.id.status);
        countryView = findViewById(R.id.tvcity);
        locationView = findViewById(R.id.timezone);
        searchButton = findViewById(R.id.btn_FullSearch);
        Intent intent = getIntent();

        phoneNumber = intent.getStringExtra("number_passed");
        selectedCountry = intent.getStringExtra("selected-country");


        // Both listeners receive this activity, so their click handling can call back into it, for
        // example openMapActivity.
        searchButton.setOnClickListener(new SearchClickListener(DetailsNumberActivity.this));

        findViewById(R.id.backNumberList).setOnClickListener(new LoadingSearchClickListener(DetailsNumberActivity.this));

        String validation = "";

        try {
            // Relative path with the key as a query parameter; it resolves under the "/api/" base
            // URL set on the client below.
            final String withParam = "validate?access_key=" + ApiKeys.accessKey;
            validation = withParam;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // With an empty key no request is made: a message is shown and finishAffinity closes this
        // activity and the ones below it in the task.
        if (ApiKeys.accessKey.equals("")) {
            Toast.makeText(this, "Check your internet connection and try again", Toast.LENGTH_LONG).show();
            finishAffinity();
        } else {
            // The prefix is prepended with no separator, e.g. "+91" and "9876543210" give
            // "+919876543210"; a null part is joined as the text "null".
            String countryPlusNumber = selectedCountry + "" + phoneNumber;

            Log.i("iaminf", " number  == " + countryPlusNumber);

            // The client is built once and stored statically, so the base URL, Gson converter and
            // OkHttp client set here apply to every later call that reuses it.
            if (RetrofitHolder.client == null) {
                RetrofitHolder.client = new Retrofit.Builder()
                        .baseUrl("https://apilayer.net/api/")
                        .addConverterFactory(new GsonConverterFactory(new Gson()))
                        .client(new OkHttpClient())
                        .build();
            }
            Retrofit retrofit = RetrofitHolder.client;
            PhoneNumberValidation phoneNumberValidation = retrofit.create(PhoneNumberValidation.class);
            // The first argument is the path with the access key, the second the full number;
            // nothing is sent until enqueue runs.
            Call phoneDataCall = phoneNumberValidation.validateNumber(validation, countryPlusNumber);


            // The response arrives asynchronously in NumberLookupCallback, which receives this
            // activity.
            phoneDataCall.enqueue(new NumberLookupCallback(DetailsNumberActivity.this));
        }


        new BannerAdLoader().loadBanner(DetailsNumberActivity.this);


        // Not cancelable, so the user cannot close it before the timer below does.
        infoDialog = new ProgressDialog(this);
        infoDialog.setMessage("Loading Info.....");
        infoDialog.setIndeterminate(false);
        infoDialog.setCancelable(false);
        infoDialog.show();

        // Sleeps off the main thread so the UI stays responsive, then posts the dismissal through
        // handler. If interrupted, the sleep ends early and the dismissal is still posted.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(4000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // dismiss can throw if the activity window is already gone by the time the
                        // four seconds pass; that exception is swallowed.
                        try {
                            infoDialog.dismiss();
                        } catch (Exception e) {
                            // dismiss failures are ignored
                        }


                    }
                });

            }
        };

        Thread myThread = new Thread(runnable);
        myThread.start();

    }


    /**
     * Copies the shown text rather than stored fields, so the map gets whatever the result views
     * currently display.
     */
    public void openMapActivity() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("number", numberView.getText().toString());
        intent.putExtra("location", locationView.getText().toString());
        intent.putExtra("country", countryView.getText().toString());
        // The launch goes through adHelper instead of startActivity.
        adHelper.showInterstitial(intent, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
