/*
 * Country picker screen that reuses the activity_number layout, with the number field hidden and
 * the button relabelled Next. onCreate shows a fixed 4-second dialog that cannot be cancelled,
 * creates the interstitial helper so its ad starts loading, and wires the views through
 * initComponent and spinnerData. It then loads the banner and native ads into the same layout.
 * Picking a spinner row stores its name and index; Next goes through the interstitial helper to
 * NumberActivity and leaves this activity on the back stack. selcntry_num is static, so the picked
 * index outlives this instance.
 */
package com.mobile.caller.id.locator.number.cloneads;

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
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.R;
import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.SpinnerAdapter;
import com.mobile.caller.id.locator.number.CloneNumberSearch.SpinnerModel;

import java.util.ArrayList;

public class CounterySelectionActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ArrayList<SpinnerModel> spinnerList;
    String selectedCountry;
    /**
     * Position of the last row picked in spinnerList, kept static so it can be read without an
     * instance. Until onItemSelected runs it holds 0 by default, or a previous instance's value.
     * For example, picking Pakistan stores 2.
     */
    public static int selcntry_num;
    Spinner mCountrySpinner;
    Button mSearchButton;
    String mNumber;
    EditText mEnterNumberEdt;
    AdmobInterstitalAd admobInterstitalAd_obj ;
    private ActionBar mActionBar;
    /**
     * Created during field initialisation on the main thread, so runnables posted to it run there;
     * the worker thread below relies on this to close the dialog.
     */
    private Handler handler = new Handler();
    private ProgressDialog delayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

        delayer = new ProgressDialog(this);
        delayer.setMessage("Loading Database.....");
        delayer.setIndeterminate(false);
        // Because it cannot be cancelled, the dialog closes only through the timer below or
        // onDestroy.
        delayer.setCancelable(false);
        delayer.show();
        // Created before the wait so that the interstitial load overlaps the dialog.
        admobInterstitalAd_obj =new AdmobInterstitalAd(CounterySelectionActivity.this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 4 s is a fixed sleep; nothing here waits on any real loading.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The dismiss is posted to the main-thread handler because views may only be
                // changed on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        delayer.dismiss();
                    }
                });
            }
        }).start();

        initComponent();

        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isFinish false this screen stays on the back stack, and with isLoadAdAgain
                // false any click after the first ad is dismissed goes straight to NumberActivity.
                // The selection travels only through the static selcntry_num, not through the
                // Intent.
                admobInterstitalAd_obj.MoveNextActivityAdmobAd(NumberActivity.class,false,false);
            }
        });
//HIDE SOFT KEYBOARD
        View view = this.getCurrentFocus();
        // getCurrentFocus can be null during onCreate, so the keyboard is hidden only when some
        // view holds focus.
        if (view != null) {
            InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
        // Both ad helpers look up views in activity_number, so they must run after setContentView.
        AdaptiveBannerAD adaptiveBannerAD = new AdaptiveBannerAD();
        adaptiveBannerAD.showAdaptiveBanner(CounterySelectionActivity.this);
        AdvanceNativeShow advanceNativeShow = new AdvanceNativeShow();
        advanceNativeShow.showNativeAdmob(CounterySelectionActivity.this);
    }



    /**
     * spinnerList must be filled by spinnerData before the SpinnerAdapter is built, because the
     * adapter is given that list.
     */
    public void initComponent()
    {
        mSearchButton = (Button) findViewById(R.id.search_btn);
        mEnterNumberEdt = (EditText) findViewById(R.id.edt_enter_number);
        findViewById(R.id.tv_selcont).setVisibility(View.VISIBLE);
        mEnterNumberEdt.setVisibility(View.GONE);
        mSearchButton.setText("Next");

        //Initialize date for spinner
        mCountrySpinner = (Spinner) findViewById(R.id.simple_spinner);
        spinnerData();

        //Assign toolbar title
        mActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        mActionBar.setTitle("Select Countery");

        //adapter for spinner
        Spinner spin = (Spinner) findViewById(R.id.simple_spinner);
        // A Spinner normally reports its initial position to the listener as well, so
        // selectedCountry can be set to the first row without any user action.
        spin.setOnItemSelectedListener(this);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this,R.layout.custom_spinner_items,spinnerList,getResources());
        spin.setAdapter(spinnerAdapter);

    }
    /**
     * The list order is the spinner order and gives the index that onItemSelected stores, so
     * inserting or reordering rows shifts selcntry_num for every later row. Dialing codes repeat
     * (+1 for USA and Canada, +7 for Kazakhstan and Russia) and so do names (USA, Uganda), so only
     * the position identifies a row. Strings are stored exactly as written, spaces included.
     */
    public void spinnerData()
    {
        spinnerList = new ArrayList<>();
        spinnerList.add(new SpinnerModel("+91","India"));
        spinnerList.add(new SpinnerModel("+1","USA"));
        spinnerList.add(new SpinnerModel("+92","Pakistan"));
        spinnerList.add(new SpinnerModel("+93","Afghanistan"));
        spinnerList.add(new SpinnerModel("+355","Albania"));
        spinnerList.add(new SpinnerModel("+213","Algeria"));

        spinnerList.add(new SpinnerModel("+684","American Samoa"));
        spinnerList.add(new SpinnerModel("+376","Andorra"));
        spinnerList.add(new SpinnerModel("+244","Angola"));
        spinnerList.add(new SpinnerModel("+1264","Anguilla"));
        spinnerList.add(new SpinnerModel("+54","Argentina"));
        spinnerList.add(new SpinnerModel("+374 ","Armenia"));
        spinnerList.add(new SpinnerModel("+297","Aruba "));
        spinnerList.add(new SpinnerModel("+247 ","Ascension Island "));
        spinnerList.add(new SpinnerModel("+61","Australia"));
        spinnerList.add(new SpinnerModel("+672 ","Australian External Territories"));
        spinnerList.add(new SpinnerModel("+43 ","Austria "));
        spinnerList.add(new SpinnerModel("+994 ","Azerbaijan "));

        spinnerList.add(new SpinnerModel("+1242 ","Bahamas"));
        spinnerList.add(new SpinnerModel("+1246 ","Barbados"));
        spinnerList.add(new SpinnerModel("+973 ","Bahrain"));
        spinnerList.add(new SpinnerModel("+880","Bangladesh"));
        spinnerList.add(new SpinnerModel("+375","Belarus"));
        spinnerList.add(new SpinnerModel("+32","Belgium"));

        spinnerList.add(new SpinnerModel("+591","Bolivia"));
        spinnerList.add(new SpinnerModel("+387","Bosnia"));
        spinnerList.add(new SpinnerModel("+55","Brazil"));
        spinnerList.add(new SpinnerModel("+359","Bulgaria"));
        spinnerList.add(new SpinnerModel("+237","Cameroon"));
        spinnerList.add(new SpinnerModel("+1","Canada"));
        spinnerList.add(new SpinnerModel("+235","Chad"));
        spinnerList.add(new SpinnerModel("+56","Chile"));
        spinnerList.add(new SpinnerModel("+86","China"));
        spinnerList.add(new SpinnerModel("+57","Colombia"));
        spinnerList.add(new SpinnerModel("+242","Congo "));
        spinnerList.add(new SpinnerModel("+506","Costa Rica"));
        spinnerList.add(new SpinnerModel("+385","Croatia"));
        spinnerList.add(new SpinnerModel("+53","Cuba"));
        spinnerList.add(new SpinnerModel("+357","Cyprus"));
        spinnerList.add(new SpinnerModel("+420","Czech Republic"));

        spinnerList.add(new SpinnerModel("+45","Denmark"));
        spinnerList.add(new SpinnerModel("+593","Ecuador"));
        spinnerList.add(new SpinnerModel("+20","Egypt"));
        spinnerList.add(new SpinnerModel("+503","El Salvador"));
        spinnerList.add(new SpinnerModel("+251","Ethiopia"));
        spinnerList.add(new SpinnerModel("+679","Fiji"));
        spinnerList.add(new SpinnerModel("+358","Finland"));
        spinnerList.add(new SpinnerModel("+33","France"));

        spinnerList.add(new SpinnerModel("+241","Gabon"));
        spinnerList.add(new SpinnerModel("+995","Georgia"));
        spinnerList.add(new SpinnerModel("+49","Germany"));
        spinnerList.add(new SpinnerModel("+233","Ghana"));
        spinnerList.add(new SpinnerModel("+350","Gibraltar"));
        spinnerList.add(new SpinnerModel("+30","Greece "));
        spinnerList.add(new SpinnerModel("+299","Greenland "));

        spinnerList.add(new SpinnerModel("+387","Herzegovina"));
        spinnerList.add(new SpinnerModel("+852","Hong Kong"));
        spinnerList.add(new SpinnerModel("+36","Hungary"));

        spinnerList.add(new SpinnerModel("+354","Iceland "));
        spinnerList.add(new SpinnerModel("+62","Indonesia"));
        spinnerList.add(new SpinnerModel("+98","Iran"));
        spinnerList.add(new SpinnerModel("+964","Iraq"));
        spinnerList.add(new SpinnerModel("+353","Ireland"));
        spinnerList.add(new SpinnerModel("+39","Italy"));
        spinnerList.add(new SpinnerModel("+225","Ivory Coast"));

        spinnerList.add(new SpinnerModel("+81","Japan"));
        spinnerList.add(new SpinnerModel("+962","Jordan"));

        spinnerList.add(new SpinnerModel("+7","Kazakhstan"));
        spinnerList.add(new SpinnerModel("+254","Kenya"));
        spinnerList.add(new SpinnerModel("+82","Korea"));
        spinnerList.add(new SpinnerModel("+965","Kuwait"));

        spinnerList.add(new SpinnerModel("+856","Laos "));
        spinnerList.add(new SpinnerModel("+371","Latvia"));
        spinnerList.add(new SpinnerModel("+961","Lebanon"));
        spinnerList.add(new SpinnerModel("+231","Liberia"));
        spinnerList.add(new SpinnerModel("+218","Libya"));
        spinnerList.add(new SpinnerModel("+41","Liechtenstein"));
        spinnerList.add(new SpinnerModel("+370","Lithuania"));
        spinnerList.add(new SpinnerModel("+352","Luxembourg"));

        spinnerList.add(new SpinnerModel("+60","Malaysia "));
        spinnerList.add(new SpinnerModel("+960","Maldives "));
        spinnerList.add(new SpinnerModel("+223","Mali "));
        spinnerList.add(new SpinnerModel("+230","Mauritius "));
        spinnerList.add(new SpinnerModel("+356","Malta "));

        spinnerList.add(new SpinnerModel("+52","Mexico "));
        spinnerList.add(new SpinnerModel("+373","Moldova "));
        spinnerList.add(new SpinnerModel("+377","Monaco "));
        spinnerList.add(new SpinnerModel("+976","Mongolia "));
        spinnerList.add(new SpinnerModel("+212","Morocco "));
        spinnerList.add(new SpinnerModel("+258","Mozambique "));
        spinnerList.add(new SpinnerModel("+95","Myanmar "));

        spinnerList.add(new SpinnerModel("+264","Namibia "));
        spinnerList.add(new SpinnerModel("+31","Netherlands "));

        spinnerList.add(new SpinnerModel("+687","New Caledonia"));
        spinnerList.add(new SpinnerModel("+977"," Nepal"));
        spinnerList.add(new SpinnerModel("+64","New Zealand"));
        spinnerList.add(new SpinnerModel("+234","Nigeria"));
        spinnerList.add(new SpinnerModel("+850","North Korea"));
        spinnerList.add(new SpinnerModel("+47","Norway"));

        spinnerList.add(new SpinnerModel("+968","Oman"));

        spinnerList.add(new SpinnerModel("+507","Panama"));
        spinnerList.add(new SpinnerModel("+595","Paraguay"));
        spinnerList.add(new SpinnerModel("+51","Peru "));
        spinnerList.add(new SpinnerModel("+63","Philippines"));
        spinnerList.add(new SpinnerModel("+48","Poland "));
        spinnerList.add(new SpinnerModel("+351","Portugal "));

        spinnerList.add(new SpinnerModel("+974","Qatar"));

        spinnerList.add(new SpinnerModel("+40","Romania"));
        spinnerList.add(new SpinnerModel("+7","Russia"));
        spinnerList.add(new SpinnerModel("+250","Rwanda "));

        spinnerList.add(new SpinnerModel("+966","Saudi Arabia"));
        spinnerList.add(new SpinnerModel("+221","Senegal "));
        spinnerList.add(new SpinnerModel("+381","Serbia"));
        spinnerList.add(new SpinnerModel("+248","Seychelles"));
        spinnerList.add(new SpinnerModel("+232","Sierra Leone "));
        spinnerList.add(new SpinnerModel("+65","Singapore"));
        spinnerList.add(new SpinnerModel("+421","Slovakia"));
        spinnerList.add(new SpinnerModel("+252","Somalia"));
        spinnerList.add(new SpinnerModel("+27","South Africa"));
        spinnerList.add(new SpinnerModel("+34","Spain"));
        spinnerList.add(new SpinnerModel("+94","Sri Lanka"));
        spinnerList.add(new SpinnerModel("+249","Sudan"));
        spinnerList.add(new SpinnerModel("+46","Sweden "));
        spinnerList.add(new SpinnerModel("+41","Switzerland "));
        spinnerList.add(new SpinnerModel("+963","Syria"));

        spinnerList.add(new SpinnerModel("+886","Taiwan"));
        spinnerList.add(new SpinnerModel("+255","Tanzania"));
        spinnerList.add(new SpinnerModel("+66","Thailand "));
        spinnerList.add(new SpinnerModel("+216","Tunisia "));
        spinnerList.add(new SpinnerModel("+90","Turkey "));

        spinnerList.add(new SpinnerModel("+256","Uganda"));
        spinnerList.add(new SpinnerModel("+256","Uganda"));
        spinnerList.add(new SpinnerModel("+380","Ukraine"));
        spinnerList.add(new SpinnerModel("+971","United Arab Emirates"));
        spinnerList.add(new SpinnerModel("+44","United Kingdom"));

        spinnerList.add(new SpinnerModel("+598","Uruguay "));
        spinnerList.add(new SpinnerModel("+1","USA"));
        spinnerList.add(new SpinnerModel("+998","Uzbekistan "));
        spinnerList.add(new SpinnerModel("+39","Vatican City"));
        spinnerList.add(new SpinnerModel("+58","Venezuela "));

        spinnerList.add(new SpinnerModel("+84","Vietnam "));
        spinnerList.add(new SpinnerModel("+967","Yemen "));
        spinnerList.add(new SpinnerModel("+38","Yugoslavia"));
        spinnerList.add(new SpinnerModel("+243","Zaire"));
        spinnerList.add(new SpinnerModel("+260","Zambia "));
        spinnerList.add(new SpinnerModel("+263","Zimbabwe"));
    }

    public void showNumDetails() {
        // runOnUiThread lets this method be called from any thread; when called on the main thread
        // the runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // String.valueOf turns a null selectedCountry into the text "null", so Log.e never
               // receives a null message.
               String  selcont =String.valueOf(selectedCountry);
               Intent intent = new Intent(CounterySelectionActivity.this, NumberActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Log.e("selected country",selcont);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
       // i is the spinner position and indexes spinnerList directly, so the adapter and the list
       // must keep the same order; for i = 2 this stores Pakistan and 2.
       selectedCountry = spinnerList.get(i).getName();
       selcntry_num=i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where the activity is destroyed before the 4 s timer has closed the
        // dialog.
        delayer.dismiss();
    }


}
