/*
 * Looks up details for one phone number and shows them on screen. The number and country code come
 * from the launching Intent, are joined, and are sent through an asynchronous Retrofit call. The
 * answer fills six text views and is also copied into public static string fields. onCreate must
 * call initComponent before getDataFromServer, because the request reads the Intent values that
 * initComponent stores. Two dialogs run side by side: one stays open until the call answers, and
 * the other closes after four seconds. Both buttons lead to SearchNumberActivity through the
 * interstitial helper.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.R;
import com.mobile.caller.id.locator.number.CloneNumberSearch.RetroPhoto;
import com.mobile.caller.id.locator.number.CloneNumberSearch.RetrofitClientInstance;
import com.mobile.caller.id.locator.number.CloneNumberSearch.SearchNumberActivity;
import com.mobile.caller.id.locator.number.GetDataService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsNumberActivity extends AppCompatActivity {

    /**
     * Set to true only in gotTOMap and reset to false in onDestroy; being static, it is shared by
     * every instance.
     */
    public static boolean isFromMain = false;
    /**
     * These static fields keep the last lookup's text after this activity is gone. A valid result
     * stores the String.valueOf output of each getter, so a null getter is stored as the text
     * "null". An invalid result stores "false" and "null".
     */
    public static String num_id;
    public static String num_foramt;
    public static String num_linetype;
    public static String num_contry;
    public static String num_loaction;
    public static String num_carrier;
    TextView validTv, localFormatTv, carrierTv, lineTypeTv, countryNameDetailTv, locationDetailTv;
    Button btnSearchNow;
    String gotNumber, gotCountryCode;
    Button mViewMapBtn;
    AdmobInterstitalAd admobInterstitalAd_obj;
    // declaring progress dialog

    ProgressDialog progressDoalog;
    private ProgressDialog delayer;
    /**
     * Created during field initialisation, which runs on the main thread, so posted runnables run
     * where views and dialogs may be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_retro); // Content View

        //showing adaptiveBanner

        AdaptiveBannerAD adaptiveBannerAD_obj=new AdaptiveBannerAD();
        adaptiveBannerAD_obj.showAdaptiveBanner(this);


        //loading admob Interstitial
        admobInterstitalAd_obj = new AdmobInterstitalAd(DetailsNumberActivity.this);

        //now the progress dialog
        progressDoalog = new ProgressDialog(DetailsNumberActivity.this);
        progressDoalog.setMessage("Loading....");
        // This dialog is dismissed in both Retrofit callbacks, so it stays up exactly as long as
        // the request is pending.
        progressDoalog.show();


        initComponent();
        getDataFromServer();


        // This dialog does not depend on the network and cannot be cancelled by the user; only the
        // timer thread below closes it.
        delayer = new ProgressDialog(this);
        delayer.setMessage("Loading Info.....");
        delayer.setIndeterminate(false);
        delayer.setCancelable(false);
        delayer.show();
        // new Progress Bar for Wait 4 Seconds
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    // If the sleep is interrupted, the exception is only printed, and the dialog
                    // is still dismissed straight away.
                    Thread.sleep(4000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // dismiss must run on the main thread, so the background thread hands it to the
                // Handler instead of calling it directly.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        delayer.dismiss();

                    }
                });

            }
        }).start();

    }

    public void initComponent() {
        validTv = findViewById(R.id.valid_details_tv);
        localFormatTv = findViewById(R.id.local_format_details_tv);
        carrierTv = findViewById(R.id.carrier_details_tv);
        lineTypeTv = findViewById(R.id.line_type_details_tv);
        countryNameDetailTv = findViewById(R.id.country_name_details_tv);
        locationDetailTv = findViewById(R.id.location_details_tv);
        countryNameDetailTv = findViewById(R.id.country_name_details_tv);

        mViewMapBtn = findViewById(R.id.view_map_btn);
        Intent intent = getIntent();
        gotNumber = intent.getStringExtra("number_passed");
        gotCountryCode = intent.getStringExtra("selected-country");

        // to got to map
        mViewMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty country text blocks navigation. After an invalid lookup the text
                // is "null", which is not empty, so the button still proceeds.
                if (countryNameDetailTv.getText().toString().equals("") || countryNameDetailTv.getText().toString() == null) {
                    Toast.makeText(DetailsNumberActivity.this, "Invalid number data", Toast.LENGTH_SHORT).show();
                } else {
                    admobInterstitalAd_obj.MoveNextActivityAdmobAd(SearchNumberActivity.class, true, false);
                }
            }
        });

        // Unlike the map button, this one moves on without checking any lookup data.
        findViewById(R.id.btn_Searchloc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobInterstitalAd_obj.MoveNextActivityAdmobAd(SearchNumberActivity.class, true, false);
            }
        });

    }

    /**
     * Sets isFromMain after starting the next screen and then closes this one, so the back button
     * will not return here.
     */
    void gotTOMap() {
        Intent intent;
        intent = new Intent(DetailsNumberActivity.this, SearchNumberActivity.class);
        startActivity(intent);
        isFromMain = true;
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFromMain = false;
        // Both dialogs are dismissed here so that neither stays attached to a window that has been
        // destroyed.
        progressDoalog.dismiss();
        delayer.dismiss();
    }

    void getDataFromServer() {

        // The key text is joined from two literals, and the result is passed as the first argument
        // of showNumberDetails.
        String my_access_key = "";
        try {

            String inf_header = "validate?access_key=";
            String full = "YOUR_ACCESS_KEY";
            my_access_key = (inf_header + full);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The country code goes directly in front of the number with no separator. For example,
        // "44" and "2071234567" become "442071234567".
        String full_number = gotCountryCode+""+gotNumber;
        Log.i("iaminf", " number  == " + full_number);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        Call<RetroPhoto> call = service.showNumberDetails(my_access_key, full_number);

        // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main thread,
        // which is why they can update views and show toasts.
        call.enqueue(new Callback<RetroPhoto>() {
            @Override
            public void onResponse(Call<RetroPhoto> call, Response<RetroPhoto> response) {
                progressDoalog.dismiss();
                // Only HTTP 200 counts as success. A 200 response with an empty body still reaches
                // generateDataList, where a null body is handled.
                if (response != null && response.code() == 200) {
                    generateDataList(response.body());
                } else {
                    Toast.makeText(DetailsNumberActivity.this, "Sorry Try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RetroPhoto> call, Throwable t) {
                progressDoalog.dismiss();
                // A transport failure is written into tv_error and also shown as a toast. The
                // detail views are left unchanged.
                TextView tv_error = findViewById(R.id.tv_error);
                tv_error.setText(t.getLocalizedMessage());
                Toast.makeText(DetailsNumberActivity.this, "!" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void generateDataList(RetroPhoto photoList) {

        // There are three outcomes: no body gives a toast only; a valid number fills the views and
        // static fields; an invalid number fills both with placeholder text.
        if (photoList == null) {
            Toast.makeText(DetailsNumberActivity.this, "Try again", Toast.LENGTH_SHORT).show();
        } else if (photoList.getValid()) {

            // This branch runs only when getValid is true, so num_id is always "true" here.
            num_id = String.valueOf(photoList.getValid());
            num_foramt = String.valueOf(photoList.getLocal_format());
            num_linetype = String.valueOf(photoList.getLine_type());
            num_contry = String.valueOf(photoList.getCountry_name());
            num_loaction = String.valueOf(photoList.getLocation());
            num_carrier = String.valueOf(photoList.getCarrier());

            validTv.setText(num_id);
            localFormatTv.setText(num_foramt);
            lineTypeTv.setText(num_linetype);
            countryNameDetailTv.setText(num_contry);
            locationDetailTv.setText(num_loaction);
            carrierTv.setText(num_carrier);

            Log.i("iaminf", " biody == " + photoList);
            Log.i("iaminf", " biody == " + photoList.getCountry_code());

            Toast.makeText(DetailsNumberActivity.this, "Find Successfully", Toast.LENGTH_SHORT).show();

        } else {

            // The invalid case writes the same placeholders into both the views and the static
            // fields, so other readers see "false" and "null" instead of stale values.
            String null_dta = "false";
            validTv.setText(null_dta);
            localFormatTv.setText("null");
            lineTypeTv.setText("null");
            countryNameDetailTv.setText("null");
            locationDetailTv.setText("null");
            carrierTv.setText("null");
            num_id = null_dta;
            num_foramt = "null";
            num_linetype = "null";
            num_contry = "null";
            num_loaction = "null";
            num_carrier = "null";

            Toast.makeText(DetailsNumberActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

        }


    }

}// main activity ends here
