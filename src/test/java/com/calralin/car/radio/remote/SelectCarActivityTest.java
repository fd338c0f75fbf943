/*
 * Robolectric tests for SelectCarActivity: startup state, how the chosen company picks the list of
 * car names, the Next button, and the exit dialog that links to store pages. The static helpers
 * here (touch, background) are also used by CarRemoteActivityTest. open idles the main looper so
 * that spinner selection callbacks have run before any check.
 */
package com.calralin.car.radio.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.calralin.car.radio.remote.CustomDialog.AppAdDialog;
import com.calralin.car.radio.remote.activities.CarRemoteActivity;
import com.calralin.car.radio.remote.activities.SelectCarActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectCarActivityTest {

    static SelectCarActivity open() {
        // Unlike CarRemoteActivityTest.open, this idles the looper, so the first onItemSelected
        // callbacks have filled the dependent spinners.
        SelectCarActivity activity = Robolectric.buildActivity(SelectCarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Copies a spinner's adapter items into an array. Each item is cast to String, so this works
     * only for adapters backed by strings.
     */
    static String[] items(Spinner spinner) {
        Adapter adapter = spinner.getAdapter();
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) adapter.getItem(i);
        }
        return items;
    }

    /**
     * Sends a single touch event at 0,0 with down time and event time both set to now, enough to
     * fire the view's touch listener.
     */
    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /**
     * Returns the resource id the view's background drawable was built from, so tests compare
     * drawables by resource, not by object.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensWithBannerWifiAndThreeSpinners() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // As in CarRemoteActivityTest, Wi-Fi is switched off first so the later check proves the
        // activity turned it on.
        wifi.setWifiEnabled(false);
        SelectCarActivity activity = open();

        assertTrue(wifi.isWifiEnabled());
        RelativeLayout rlAdView = activity.findViewById(R.id.rlAdView);
        assertEquals(1, rlAdView.getChildCount());
        assertTrue(rlAdView.getChildAt(0) instanceof Banner);
        String[] companies = activity.getResources().getStringArray(R.array.car_companies);
        // The company list must hold 60 entries, so valid positions run from 0 to 59.
        assertEquals(60, companies.length);
        assertEquals(Arrays.asList(companies), Arrays.asList(items(activity.findViewById(R.id.spinner_car_companies))));
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.car_models)),
                Arrays.asList(items(activity.findViewById(R.id.spinner_select_car_model))));
    }

    @Test
    public void companyPositionChoosesTheNameList() {
        SelectCarActivity activity = open();
        Spinner companies = activity.findViewById(R.id.spinner_car_companies);
        Spinner names = activity.findViewById(R.id.spinner_select_car_name);
        // At start the company spinner is at position 0, which must select the ac_car list of
        // names.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.ac_car)), Arrays.asList(items(names)));

        // Position 59, the last company, must switch the names to the wiesmann_car list; idle lets
        // onItemSelected run before the check.
        companies.setSelection(59);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.wiesmann_car)), Arrays.asList(items(names)));
    }

    @Test
    public void nextButtonSwapsImageAndStartsRemote() {
        SelectCarActivity activity = open();
        View next = activity.findViewById(R.id.btnNext);

        // Press and release must swap se_sel and se, like the remote buttons.
        touch(next, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.se_sel, background(next));
        touch(next, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.se, background(next));
        // Idling runs any posted work from the release before the test reads which activity was
        // started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarRemoteActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backShowsEndDialogWhoseButtonsOpenTheStoreAndExitFinishes() {
        SelectCarActivity activity = open();
        activity.onBackPressed();
        AppAdDialog dialog = (AppAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The two arrays match by index: button i must open the store page for the app id in
        // string i.
        int[] buttons = {R.id.btnNTS, R.id.btnInfo, R.id.btnLearnEnglish, R.id.btnHexaSix};
        int[] ids = {R.string.app_id_nts, R.string.app_id_info, R.string.app_id_learn_english, R.string.app_id_hexa_six};
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            // getNextStartedActivity also removes the intent from the queue, so each pass sees
            // only the intent started by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getString(ids[i])), started.getData());
        }

        // Exit must both finish the activity and dismiss the dialog.
        dialog.findViewById(R.id.txtExit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
