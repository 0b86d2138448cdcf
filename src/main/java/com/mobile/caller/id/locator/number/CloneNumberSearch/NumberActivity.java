/*
 * Entry screen for a number lookup. The user types a number, picks a country in
 * CountryPickerFragment, whose selection is handled by CountryPickerBinder, and presses search. If
 * a rewarded ad is loaded, a dialog offers the video first, with its buttons handled by
 * RewardAdDialogClickListener and CancelDialogClickListener; otherwise submitNumber runs at once.
 * submitNumber passes the number and the countryCode prefix to DetailsNumberActivity and finishes
 * this screen.
 */
package com.mobile.caller.id.locator.number.CloneNumberSearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads2.BannerAdLoader;
import app.ads2.RewardedAdLoader;
import app.lookup.ui.CancelDialogClickListener;
import app.lookup.ui.CountryPickerBinder;
import app.lookup.ui.OpenCountryPickerClickListener;
import app.lookup.ui.RewardAdDialogClickListener;

import com.mobile.caller.id.locator.number.R;
import com.yesterselga.countrypicker.Theme;

import picker.CountryPickerFragment;

public class NumberActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public EditText numberInput;
    public TextView titleView;
    public TextView subtitleView;
    public String enteredNumber;
    public ProgressDialog loadingDialog;
    public Handler handler = new Handler();
    public boolean adShown = false;


    /**
     * Sent as the prefix at submit unless replaced before then; DetailsNumberActivity prepends it
     * directly to the typed number.
     */
    public String countryCode = "+91";


    public ImageView flagView;
    public static final int DEFAULT_VALUE = 0;
    public Button searchButton;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Not cancelable; a background thread closes it after two seconds.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading Database.....");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Sleeps 2000 ms off the main thread, then posts the dismissal through handler so the
        // dialog is touched only on the UI thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });

            }
        };

        Thread myThread = new Thread(runnable);
        myThread.start();

        searchButton = findViewById(R.id.searchButton);
        numberInput = findViewById(R.id.editTextInput);
        getSupportActionBar().setTitle("Enter Number");

        new BannerAdLoader().loadBanner(NumberActivity.this);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static rewarded ad decides the path: when one is loaded the user sees the ad
                // prompt first, otherwise the number is submitted directly.
                if (RewardedAdLoader.rewardedAd != null ) {
                    showVideoAd();
                } else {
                    submitNumber();
                }

            }
        });

        // Hides the soft keyboard only if some view already has focus; otherwise nothing is done.
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }

        titleView = findViewById(R.id.carrier);
        subtitleView = findViewById(R.id.country);
        flagView = findViewById(R.id.flag);

        Theme theme = Theme.LIGHT;


        // One picker instance is built here and reused each time the picker is opened. The theme
        // is set through a static field, so it applies to every CountryPickerFragment.
        final CountryPickerFragment dialog = new CountryPickerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("dialogTitle", "Select Country");
        CountryPickerFragment.theme = theme;
        dialog.setArguments(arguments);
        dialog.listener = new CountryPickerBinder(NumberActivity.this, dialog);

        findViewById(R.id.country_picker).setOnClickListener(new OpenCountryPickerClickListener(NumberActivity.this, dialog));
    }
    /**
     * Wraps its work in runOnUiThread, so the views are read and the next screen started on the
     * main thread whichever thread calls it.
     */
    public void submitNumber(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only an exactly empty field is rejected; whitespace such as " " passes and is
                // sent as typed.
                if (numberInput.getText().toString().equals("")) {
                    numberInput.setError("Enter a number");
                } else {
                    enteredNumber = numberInput.getText().toString();
                    Intent intent = new Intent(NumberActivity.this, DetailsNumberActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("number_passed", enteredNumber);
                    intent.putExtra("selected-country", countryCode);
                    Log.e("selected country", countryCode);
                    startActivity(intent);
                    // Finishing here means Back from the details screen does not return to this
                    // input screen.
                    finish();

                }

            }
        });

    }

    private void showVideoAd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NumberActivity.this);

        builder.setTitle("Video Ad.");
        builder.setMessage("Result will be shown after video ad.");
        // Cancelable: tapping outside or Back closes the dialog without running either button
        // listener, so no search happens.
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new RewardAdDialogClickListener(NumberActivity.this));
        builder.setNegativeButton("No", new CancelDialogClickListener(NumberActivity.this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        throw new NullPointerException();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
