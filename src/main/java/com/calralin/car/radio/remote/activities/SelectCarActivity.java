/*
 * Shows a screen where the user picks a car company, a car name and a model from three drop-down
 * lists, then moves on to the remote screen through an ad helper. onCreate builds the layout and
 * the ad helper, tries to switch Wi-Fi on, and fills the company and model lists from fixed string
 * arrays. Each company selection runs onItemSelected, which maps the chosen index to a string
 * array and rebuilds the name list from it, so the name list always follows the company list. The
 * next button changes its background while pressed in onTouch and goes forward in onClick.
 */
package com.calralin.car.radio.remote.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.calralin.car.radio.remote.CustomDialog.AppAdDialog;
import com.calralin.car.radio.remote.R;
import com.calralin.car.radio.remote.helpers.FacebookAdHelper;

public class SelectCarActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        View.OnTouchListener, View.OnClickListener {
    /**
     * Only the company spinner gets a listener, so picking a name or a model runs no code in this
     * class and their selections are never read here.
     */
    Spinner spinnerCarCompany, spinnerCarName, spinnerCarModel;
    /**
     * Holds the adapter of the name spinner. onItemSelected replaces it, and nothing else reads or
     * writes it.
     */
    ArrayAdapter<String> adapter;
    /**
     * Holds the names last loaded for the chosen company. It is null until the first call to
     * onItemSelected.
     */
    String resourceArray[];
    /**
     * The button that leads to the remote screen. onTouch swaps its background and onClick starts
     * the move forward.
     */
    ImageButton btnNext;
    /**
     * Created once in onCreate and used again in onClick, so the interstitial set up here is the
     * one the next button relies on.
     */
    private FacebookAdHelper fbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        RelativeLayout rlAdView = findViewById(R.id.rlAdView);
        // The helper is given the ad container from this layout, so the banner is shown inside
        // that RelativeLayout and not somewhere else on the screen.
        fbHelper = new FacebookAdHelper(this, rlAdView);
        // The banner and the interstitial are both set up at start on the same helper instance,
        // before any click on the next button can reach onClick.
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();

        // turn Wi-Fi on, ignoring any failure
        try {
            // Uses the application context instead of the activity to look up the system service,
            // so the service is not tied to this activity's lifetime.
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The boolean this call returns is dropped, so nothing here checks whether Wi-Fi
            // really came on, and the screen carries on the same way either way.
            wifiManager.setWifiEnabled(true);
        }catch (Exception e){}

        // declaration
        spinnerCarCompany = findViewById(R.id.spinner_car_companies);
        // The name spinner gets no adapter in onCreate; its entries come only from onItemSelected
        // once the company spinner reports a selection.
        spinnerCarName = findViewById(R.id.spinner_select_car_name);
        // The model spinner is filled once below and never changes, whatever company or name is
        // picked.
        spinnerCarModel = findViewById(R.id.spinner_select_car_model);
        btnNext = findViewById(R.id.btnNext);
        // The same button gets both a touch listener and a click listener. onTouch handles only
        // the look of the button, and onClick handles the move forward.
        btnNext.setOnTouchListener(this);
        // onClick still fires after a tap because onTouch returns false and does not consume the
        // event.
        btnNext.setOnClickListener(this);

        // spinner company
        ArrayAdapter companyAdapter = new ArrayAdapter(this, R.layout.spinner_list_item, getResources().getStringArray(R.array.car_companies));
        // The company list's order is a contract with onItemSelected, which picks each name array
        // by index. Index 0 of car_companies must match the R.array.ac_car branch, index 1 the
        // next branch, and so on up to 59.
        spinnerCarCompany.setAdapter(companyAdapter);
        // The drop-down layout may be set after setAdapter because the adapter reads it only when
        // the list opens and builds its drop-down rows.
        companyAdapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);

        // spinner Cars Model
        ArrayAdapter modelAdapter = new ArrayAdapter(this, R.layout.spinner_list_item, getResources().getStringArray(R.array.car_models));
        // The closed spinner uses spinner_list_item and the opened list uses the drop-down layout
        // below, the same pairing as the other two spinners.
        spinnerCarModel.setAdapter(modelAdapter);
        modelAdapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);

        // The listener is registered only after both adapters are set. A Spinner also reports its
        // first selection once laid out, so the name list is filled for index 0 without the user
        // touching anything.
        spinnerCarCompany.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each branch differs only in the string array it loads, and the branches cover positions
        // 0 through 59. A position outside that range changes nothing, so the name spinner keeps
        // the list it already had.
        if (position == 0) {
            // resourceArray is replaced before a new adapter is built over it, so the adapter and
            // the field both refer to the same array for the current company.
            resourceArray = getResources().getStringArray(R.array.ac_car);
            // The shared field adapter is reassigned here on every selection. It always refers to
            // the name list currently shown.
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            // Each new adapter needs its own drop-down layout, because the setting belongs to the
            // adapter instance and is not carried over from the one it replaces.
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            // Setting a new adapter replaces every entry in the name spinner. Going from position
            // 0 to position 1 drops the ac_car names and shows only acure_car names.
            spinnerCarName.setAdapter(adapter);
        } else if (position == 1) {
            // The same three steps as position 0 follow in every branch: load the array, build an
            // adapter with the drop-down layout, and put it on the name spinner.
            resourceArray = getResources().getStringArray(R.array.acure_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 2) {
            resourceArray = getResources().getStringArray(R.array.alfa_romeo_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 3) {
            resourceArray = getResources().getStringArray(R.array.alpine_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 4) {
            resourceArray = getResources().getStringArray(R.array.amuza_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 5) {
            resourceArray = getResources().getStringArray(R.array.aston_martin_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 6) {
            resourceArray = getResources().getStringArray(R.array.audi_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 7) {
            resourceArray = getResources().getStringArray(R.array.baw_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 8) {
            // Here and in the other branches, the array name is tied to a position in
            // car_companies and not to the text shown, so reordering that array changes which
            // names each company shows.
            resourceArray = getResources().getStringArray(R.array.bentally_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 9) {
            resourceArray = getResources().getStringArray(R.array.bmw_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 10) {
            resourceArray = getResources().getStringArray(R.array.bolwell_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 11) {
            resourceArray = getResources().getStringArray(R.array.bugatti_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 12) {
            resourceArray = getResources().getStringArray(R.array.cadialic_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 13) {
            resourceArray = getResources().getStringArray(R.array.carbontech_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 14) {
            resourceArray = getResources().getStringArray(R.array.cherry_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 15) {
            resourceArray = getResources().getStringArray(R.array.changan_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 16) {
            resourceArray = getResources().getStringArray(R.array.citroen_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 17) {
            resourceArray = getResources().getStringArray(R.array.chevrolet_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 18) {
            resourceArray = getResources().getStringArray(R.array.chrysler_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 19) {
            resourceArray = getResources().getStringArray(R.array.daihatsu_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 20) {
            resourceArray = getResources().getStringArray(R.array.daewo_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 21) {
            resourceArray = getResources().getStringArray(R.array.dodge_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 22) {
            resourceArray = getResources().getStringArray(R.array.donto_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 23) {
            // The branches are checked in order from 0. A selection at position 23 is tested
            // against 0 through 22 before it matches here.
            resourceArray = getResources().getStringArray(R.array.ford_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 24) {
            resourceArray = getResources().getStringArray(R.array.gmc_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 25) {
            resourceArray = getResources().getStringArray(R.array.honda_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 26) {
            resourceArray = getResources().getStringArray(R.array.hyundi_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 27) {
            resourceArray = getResources().getStringArray(R.array.isuzu_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 28) {
            resourceArray = getResources().getStringArray(R.array.jac_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 29) {
            resourceArray = getResources().getStringArray(R.array.jeep_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 30) {
            resourceArray = getResources().getStringArray(R.array.jaguar_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 31) {
            resourceArray = getResources().getStringArray(R.array.koingsegg_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 32) {
            resourceArray = getResources().getStringArray(R.array.lexus_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 33) {
            resourceArray = getResources().getStringArray(R.array.lincoln_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 34) {
            resourceArray = getResources().getStringArray(R.array.lamborghini_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 35) {
            resourceArray = getResources().getStringArray(R.array.landrover_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 36) {
            resourceArray = getResources().getStringArray(R.array.mazda_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 37) {
            resourceArray = getResources().getStringArray(R.array.mclaren_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 38) {
            resourceArray = getResources().getStringArray(R.array.mini_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 39) {
            resourceArray = getResources().getStringArray(R.array.maserti_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 40) {
            resourceArray = getResources().getStringArray(R.array.mercedes_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 41) {
            resourceArray = getResources().getStringArray(R.array.mitsubishi_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 42) {
            resourceArray = getResources().getStringArray(R.array.nissan_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 43) {
            resourceArray = getResources().getStringArray(R.array.pegani_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 44) {
            resourceArray = getResources().getStringArray(R.array.panoz_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 45) {
            resourceArray = getResources().getStringArray(R.array.pontiac_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 46) {
            resourceArray = getResources().getStringArray(R.array.porsche_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 47) {
            resourceArray = getResources().getStringArray(R.array.renault_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 48) {
            resourceArray = getResources().getStringArray(R.array.roll_royce_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 49) {
            resourceArray = getResources().getStringArray(R.array.seat_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 50) {
            resourceArray = getResources().getStringArray(R.array.skoda_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 51) {
            resourceArray = getResources().getStringArray(R.array.scion_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 52) {
            resourceArray = getResources().getStringArray(R.array.subaro_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 53) {
            resourceArray = getResources().getStringArray(R.array.suzuki_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 54) {
            resourceArray = getResources().getStringArray(R.array.tata_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 55) {
            resourceArray = getResources().getStringArray(R.array.tesla_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 56) {
            resourceArray = getResources().getStringArray(R.array.toyota_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 57) {
            resourceArray = getResources().getStringArray(R.array.volkswagon_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 58) {
            resourceArray = getResources().getStringArray(R.array.volve_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        } else if (position == 59) {
            // Position 59 is the last one handled. If car_companies has more than 60 entries,
            // picking any later entry leaves the name spinner showing the names of the company
            // picked before it.
            resourceArray = getResources().getStringArray(R.array.wiesmann_car);
            adapter = new ArrayAdapter(this, R.layout.spinner_list_item, resourceArray);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item);
            spinnerCarName.setAdapter(adapter);
        }
    }

    /**
     * Left empty, so when the spinner reports no selection the name spinner and resourceArray keep
     * whatever they last held.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        // Only calls the parent. The ads and the spinner contents are not refreshed when the
        // screen comes back to the front.
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key alone does not close this activity.
        // It only shows the AppAdDialog, and what happens next depends on that dialog.
        new AppAdDialog(this).show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the down and up actions change the background. Every other action leaves the button
        // as it was.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While the finger is down, the button shows the se_sel drawable.
                btnNext.setBackgroundResource(R.drawable.se_sel);
                break;
            case MotionEvent.ACTION_UP:
                // On release the button goes back to the se drawable, so a full tap ends with the
                // button looking as it did before.
                btnNext.setBackgroundResource(R.drawable.se);
                break;

        }
        // Returning false lets the button's own touch handling go on, which is what turns a down
        // then up into the onClick call below.
        return false;
    }

    @Override
    public void onClick(View view) {
        // The id check keeps this handler tied to the next button, since it is the only view in
        // this class registered with this listener.
        if (view.getId() == R.id.btnNext) {
            // An Intent for CarRemoteActivity is handed to the ad helper instead of being started
            // here, so any move to the next screen goes through the helper. The Intent has no
            // extras, so the company, name and model chosen on this screen are not passed to
            // CarRemoteActivity.
            fbHelper.InterstitialAdWorking(new Intent(this, CarRemoteActivity.class));
        }
    }
}
