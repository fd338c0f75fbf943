/*
 * Presents a car-radio remote screen. On creation it sets up banner and interstitial ads through
 * FacebookAdHelper, asks WifiManager to switch Wi-Fi on, and shows a non-cancelable progress
 * dialog that a 15-second CountDownTimer closes before showing the interstitial and a success
 * toast. All sixteen remote buttons share one onTouch handler, which swaps a button's background
 * to its pressed drawable on press, back again on release, and shows a toast on press. The pause
 * button also has a click handler that repeats the dialog-and-timer sequence over 10 seconds.
 * connectDialog and connectTimer always hold the latest pair so onDestroy can stop them, and the
 * back key shows a StartApp ad followed by an exit confirmation.
 */
package com.calralin.car.radio.remote.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.calralin.car.radio.remote.R;
import com.calralin.car.radio.remote.helpers.FacebookAdHelper;

public class CarRemoteActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Shared by onCreate and both timers' onFinish callbacks, which call showInterstitialAd on it.
     */
    private FacebookAdHelper fbHelper;
    /**
     * Always the most recently shown connect dialog; onClick overwrites it, and onDestroy
     * dismisses only this one.
     */
    private ProgressDialog connectDialog;
    /**
     * Always the most recently started timer, paired with connectDialog and cancelled in
     * onDestroy.
     */
    private CountDownTimer connectTimer;
    ImageButton btnPause, btnVolHigh, btnVolLow, btnPowerOnOf, btnBack, btnAtt, btnP1, btnP2, btnP3, btnP4, btnOk, btnAudio, btnAm, btnFm, btnCallOn, btnCallOf;
    TextView txtAtt, txtAudio, txtOk, txtBack, txtPowerOnOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_remote_second);

        RelativeLayout rlAdView = findViewById(R.id.rlAdView);
        // The helper receives this activity and the rlAdView layout. Both integration calls run
        // here, before either timer's onFinish can call showInterstitialAd.
        fbHelper = new FacebookAdHelper(this, rlAdView);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();
        try {
            // The lookup goes through the application context rather than the activity.
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(getApplicationContext().WIFI_SERVICE);
            wm.setWifiEnabled(true);
        } catch (Exception ex) {
            // failures to enable Wi-Fi are ignored
        }

        // The chained assignment stores the dialog in connectDialog for onDestroy, while the final
        // local lets the anonymous timer reach it. ProgressDialog.show creates and displays the
        // dialog in one call, and the true argument makes it an indeterminate spinner with no
        // progress value.
        final ProgressDialog dialog = connectDialog = ProgressDialog.show(CarRemoteActivity.this, "", "Connecting. Please wait...", true);
        // Non-cancelable, so the back key and outside taps cannot close it; only onFinish or
        // onDestroy dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // Runs 15000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish matters: it
        // fires once, about 15 seconds after start, on the main thread that created the timer.
        connectTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // If the activity is destroyed first, onDestroy cancels this timer, so this callback
            // never runs for a closed screen.
            public void onFinish() {
                dialog.dismiss();
                fbHelper.showInterstitialAd();
                Toast.makeText(CarRemoteActivity.this, "Connected successfully", Toast.LENGTH_SHORT).show();
            }
        }.start();
        // These five labels get the formation font from assets, and each id must exist in
        // activity_car_remote_second.
        txtAtt = findViewById(R.id.txtAtt);
        txtAudio = findViewById(R.id.txtAudio);
        txtOk = findViewById(R.id.txtOk);
        txtBack = findViewById(R.id.txtBack);
        txtPowerOnOff = findViewById(R.id.txtPowerOnOff);

        //Set custom font to the TextView
        String fontPath = "fonts/formation.ttf";

        // Loading Font Face
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

        // Applying font
        txtAtt.setTypeface(tf);
        txtAudio.setTypeface(tf);
        txtOk.setTypeface(tf);
        txtBack.setTypeface(tf);
        txtPowerOnOff.setTypeface(tf);

        // There are sixteen buttons, and each id must be present in the layout because every field
        // gets a listener below.
        btnPause = findViewById(R.id.btnPause);
        btnVolHigh = findViewById(R.id.btnVolume_up);
        btnVolLow = findViewById(R.id.btnVolumeLow);
        btnPowerOnOf = findViewById(R.id.btnPowerOnOf);
        btnBack = findViewById(R.id.btnBack);
        btnAtt = findViewById(R.id.btnAtt);
        btnP1 = findViewById(R.id.btnP1);
        btnP2 = findViewById(R.id.btnP2);
        btnP3 = findViewById(R.id.btnP3);
        btnP4 = findViewById(R.id.btnP4);
        btnOk = findViewById(R.id.btnOk);
        btnAudio = findViewById(R.id.btnAudio);
        btnAm = findViewById(R.id.btnAm);
        btnFm = findViewById(R.id.btnFm);
        btnCallOn = findViewById(R.id.btnCallOn);
        btnCallOf = findViewById(R.id.btnCallOf);

        // All sixteen buttons share the same onTouch, which tells them apart by view id.
        btnPause.setOnTouchListener(this);
        btnVolHigh.setOnTouchListener(this);
        btnVolLow.setOnTouchListener(this);
        btnPowerOnOf.setOnTouchListener(this);
        btnBack.setOnTouchListener(this);
        btnAtt.setOnTouchListener(this);
        btnP1.setOnTouchListener(this);
        btnP2.setOnTouchListener(this);
        btnP3.setOnTouchListener(this);
        btnP4.setOnTouchListener(this);
        btnOk.setOnTouchListener(this);
        btnAudio.setOnTouchListener(this);
        btnAm.setOnTouchListener(this);
        btnFm.setOnTouchListener(this);
        btnCallOn.setOnTouchListener(this);
        btnCallOf.setOnTouchListener(this);

        // The pause button gets both listeners. Because onTouch returns false, the touch still
        // reaches the button's own handling, which delivers this click after release.
        btnPause.setOnClickListener(this);//reconnect for IR device
    }

    /**
     * Reads the action once, then for the touched view's id sets the pressed drawable and shows a
     * toast on ACTION_DOWN, and restores the normal drawable on ACTION_UP. Other actions, such as
     * ACTION_MOVE or ACTION_CANCEL, change nothing, so a gesture that ends in ACTION_CANCEL keeps
     * the pressed drawable until the next ACTION_UP on that button. Each case always shows the
     * same one of the two toast texts.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        switch (v.getId()) {
            case R.id.btnPause:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnPause.setBackgroundResource(R.drawable.pause_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();
                } else if (action == MotionEvent.ACTION_UP) {
                    btnPause.setBackgroundResource(R.drawable.pause);
                }

                break;
            case R.id.btnVolume_up:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnVolHigh.setBackgroundResource(R.drawable.volume_high_sel);
                    // Volume up is the only button whose press also requests a StartApp ad, and
                    // the ad is requested before its toast.
                    StartAppAd.showAd(this);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnVolHigh.setBackgroundResource(R.drawable.volume_high);

                }
                break;
            case R.id.btnVolumeLow:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnVolLow.setBackgroundResource(R.drawable.volume_low_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnVolLow.setBackgroundResource(R.drawable.volume_low);

                }
                break;
            case R.id.btnPowerOnOf:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnPowerOnOf.setBackgroundResource(R.drawable.power_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    // Normal drawable names do not always mirror the pressed ones. For example,
                    // power_sel returns to on_off, audio_sel to audo, and p1_sel to p_1, so each
                    // pair has to be matched by hand when drawables are renamed.
                    btnPowerOnOf.setBackgroundResource(R.drawable.on_off);

                }
                break;
            case R.id.btnBack:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnBack.setBackgroundResource(R.drawable.back_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnBack.setBackgroundResource(R.drawable.back);
                }
                break;
            case R.id.btnAtt:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnAtt.setBackgroundResource(R.drawable.att_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnAtt.setBackgroundResource(R.drawable.att);
                }
                break;
            case R.id.btnOk:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnOk.setBackgroundResource(R.drawable.ok_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnOk.setBackgroundResource(R.drawable.ok);
                }
                break;
            case R.id.btnP1:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnP1.setBackgroundResource(R.drawable.p1_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnP1.setBackgroundResource(R.drawable.p_1);
                }
                break;
            case R.id.btnP2:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnP2.setBackgroundResource(R.drawable.p2_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnP2.setBackgroundResource(R.drawable.p_2);
                }
                break;
            case R.id.btnP3:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnP3.setBackgroundResource(R.drawable.p3_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnP3.setBackgroundResource(R.drawable.p_3);
                }
                break;
            case R.id.btnP4:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnP4.setBackgroundResource(R.drawable.p4_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnP4.setBackgroundResource(R.drawable.p_4);
                }
                break;
            case R.id.btnAudio:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnAudio.setBackgroundResource(R.drawable.audio_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnAudio.setBackgroundResource(R.drawable.audo);
                }
                break;
            case R.id.btnAm:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnAm.setBackgroundResource(R.drawable.am_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnAm.setBackgroundResource(R.drawable.am);
                }
                break;
            case R.id.btnFm:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnFm.setBackgroundResource(R.drawable.fm_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnFm.setBackgroundResource(R.drawable.fm);
                }
                break;
            case R.id.btnCallOn:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnCallOn.setBackgroundResource(R.drawable.call_on_sel);
                    Toast.makeText(this, "IR Device Problem", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnCallOn.setBackgroundResource(R.drawable.call_on);

                }
                break;
            case R.id.btnCallOf:
                if (action == MotionEvent.ACTION_DOWN) {
                    btnCallOf.setBackgroundResource(R.drawable.call_of_sel);
                    Toast.makeText(this, "Connect your IR Device", Toast.LENGTH_SHORT).show();

                } else if (action == MotionEvent.ACTION_UP) {
                    btnCallOf.setBackgroundResource(R.drawable.call_off);

                }
                break;


        }

        // Returning false leaves the event unconsumed, so the ImageButton still runs its own press
        // handling and, for btnPause, the click listener.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cancels the latest timer before dismissing its dialog, so onFinish cannot fire afterwards
     * and show an ad and toast for a closed screen. Dismissing also keeps the dialog window from
     * outliving the activity. onCreate sets both fields, so they are non-null here.
     */
    @Override
    public void onDestroy() {
        connectTimer.cancel();
        connectDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Repeats the connect sequence for btnPause only, using a 10000 ms timer instead of 15000 and
     * a ReConnecting message. The new dialog and timer replace the stored pair. While a connect
     * dialog is showing it takes the screen's touches, so the button cannot be clicked again until
     * the previous timer has finished and dismissed its dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPause) {
            final ProgressDialog dialog = connectDialog = ProgressDialog.show(CarRemoteActivity.this, "", "ReConnecting. Please wait...", true);
            dialog.setCancelable(false);
            dialog.show();
            connectTimer = new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    dialog.dismiss();
                    fbHelper.showInterstitialAd();
                    Toast.makeText(CarRemoteActivity.this, "Connected successfully", Toast.LENGTH_SHORT).show();
                }
            }.start();

        }
    }

    /**
     * Replaces the default back behaviour, which would finish the activity. It requests a StartApp
     * ad first, then shows the confirmation, and the activity closes only through that dialog's
     * positive button.
     */
    @Override
    public void onBackPressed() {
        StartAppAd.showAd(this);
        backDialog();
    }

    /**
     * From API 21 the builder uses the platform Material alert theme; below that it falls back to
     * the activity's theme.
     */
    private void backDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Exit!")
                .setMessage("Connection will be lost if you exit.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Finishing leads to onDestroy, which cancels the pending timer and
                        // dismisses the connect dialog.
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirmation closes, and the remote screen stays as it was.
                        dialog.dismiss();

                    }
                })

                .show();
    }

}
