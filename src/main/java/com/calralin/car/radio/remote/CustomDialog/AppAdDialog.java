/*
 * Shows a title-less dialog built from the app_end_ad layout. Four of its image buttons each open
 * a Play Store listing, and its exit text closes both the dialog and the activity that owns it.
 * The constructor needs the host Activity because onClick later calls finish and startActivity on
 * it. onCreate routes every view to the single onClick, which picks the action by view id.
 */
package com.calralin.car.radio.remote.CustomDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calralin.car.radio.remote.R;

public class AppAdDialog extends Dialog implements
        View.OnClickListener {

    /**
     * Kept alongside the Dialog's own context so the exit path can finish the host activity and
     * store links can be started from it.
     */
    public Activity mContext;
    ImageButton btnEnglishLearn, btnDeviceInfo, btnNTS, btnHexaSix;
    TextView txtExit;
    public Dialog d;

    public AppAdDialog(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_end_ad);

        btnNTS = findViewById(R.id.btnNTS);
        btnDeviceInfo = findViewById(R.id.btnInfo);
        btnEnglishLearn = findViewById(R.id.btnLearnEnglish);
        btnHexaSix = findViewById(R.id.btnHexaSix);

        txtExit = findViewById(R.id.txtExit);

        // All five ids must exist in app_end_ad; if one is missing, its field stays null and the
        // matching setOnClickListener call throws.
        txtExit.setOnClickListener(this);
        btnDeviceInfo.setOnClickListener(this);
        btnNTS.setOnClickListener(this);
        btnEnglishLearn.setOnClickListener(this);
        btnHexaSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtExit:
                // The dialog is dismissed before the activity finishes, so its window does not
                // outlive the activity.
                dismiss();
                mContext.finish();
                break;
            case R.id.btnNTS:
                // Each store button reads its package id from string resources, so a target app
                // can be changed in resources alone.
                OpenAppsOnPlayStore(mContext.getString(R.string.app_id_nts));
                break;
            case R.id.btnInfo:
                OpenAppsOnPlayStore(mContext.getString(R.string.app_id_info));
                break;
            case R.id.btnLearnEnglish:
                OpenAppsOnPlayStore(mContext.getString(R.string.app_id_learn_english));
                break;
            case R.id.btnHexaSix:
                OpenAppsOnPlayStore(mContext.getString(R.string.app_id_hexa_six));
                break;
        }
    }

    /**
     * Appends the package id as the id query parameter of the store details address, then hands
     * the link to whichever app handles ACTION_VIEW. With no handler installed, startActivity
     * throws ActivityNotFoundException.
     */
    public void OpenAppsOnPlayStore(String appPackageName) {
        String url = "https://play.google.com/store/apps/details?id="
                + appPackageName;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        mContext.startActivity(i);
    }

}
