/*
 * Robolectric tests for CarRemoteActivity. They cover what setup turns on and shows, the timed
 * connecting and reconnecting dialogs, the pressed images and toasts of the remote buttons, what
 * destroy does to pending waits, and the exit confirmation on back. The touch and background
 * helpers come from SelectCarActivityTest, so both files check touch feedback the same way.
 * Delayed work on the main looper runs only when a test advances the clock with idleFor or runs it
 * with idle, which lets the tests check the dialogs at exact seconds.
 */
package com.calralin.car.radio.remote;

import static com.calralin.car.radio.remote.SelectCarActivityTest.background;
import static com.calralin.car.radio.remote.SelectCarActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calralin.car.radio.remote.activities.CarRemoteActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CarRemoteActivityTest {

    /**
     * setup drives the activity through create, start and resume. Unlike
     * SelectCarActivityTest.open, this does not idle the looper, so delayed tasks posted during
     * startup are still pending when a test begins.
     */
    static CarRemoteActivity open() {
        return Robolectric.buildActivity(CarRemoteActivity.class).setup().get();
    }

    @Test
    public void opensConnectingAndConnectsAfterFifteenSeconds() {
        // Wi-Fi is switched off before the activity starts, so the later isWifiEnabled check
        // proves that the activity's own startup turned it back on.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        CarRemoteActivity activity = open();

        assertTrue(wifi.isWifiEnabled());
        RelativeLayout rlAdView = activity.findViewById(R.id.rlAdView);
        assertTrue(rlAdView.getChildAt(0) instanceof Banner);
        // The expected typeface is built from the same asset, and each of the five labels must
        // compare equal to it.
        Typeface formation = Typeface.createFromAsset(activity.getAssets(), "fonts/formation.ttf");
        for (int label : new int[]{R.id.txtAtt, R.id.txtAudio, R.id.txtOk, R.id.txtBack, R.id.txtPowerOnOff}) {
            assertEquals(formation, ((TextView) activity.findViewById(label)).getTypeface());
        }
        // The newest dialog after setup is the one the activity opened while starting, taken here
        // as a ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connecting. Please wait...", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Advancing 14 seconds and then 1 more pins the dismissal to the fifteenth second: after
        // 14 seconds the dialog still shows, and at 15 the dismiss and the success toast have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals("Connected successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRemoteButtonShowsPressedImageAndToastUntilReleased() {
        CarRemoteActivity activity = open();
        // Each button shows one of these two toast texts while pressed; which one is fixed per
        // button in the table below.
        String connect = "Connect your IR Device", problem = "IR Device Problem";
        // Each row holds the button id, its normal drawable, its pressed drawable and the toast
        // expected on press.
        Object[][] buttons = {
                {R.id.btnPause, R.drawable.pause, R.drawable.pause_sel, connect},
                {R.id.btnVolume_up, R.drawable.volume_high, R.drawable.volume_high_sel, problem},
                {R.id.btnVolumeLow, R.drawable.volume_low, R.drawable.volume_low_sel, connect},
                {R.id.btnPowerOnOf, R.drawable.on_off, R.drawable.power_sel, problem},
                {R.id.btnBack, R.drawable.back, R.drawable.back_sel, problem},
                {R.id.btnAtt, R.drawable.att, R.drawable.att_sel, connect},
                {R.id.btnOk, R.drawable.ok, R.drawable.ok_sel, connect},
                {R.id.btnP1, R.drawable.p_1, R.drawable.p1_sel, connect},
                {R.id.btnP2, R.drawable.p_2, R.drawable.p2_sel, problem},
                {R.id.btnP3, R.drawable.p_3, R.drawable.p3_sel, connect},
                {R.id.btnP4, R.drawable.p_4, R.drawable.p4_sel, problem},
                {R.id.btnAudio, R.drawable.audo, R.drawable.audio_sel, problem},
                {R.id.btnAm, R.drawable.am, R.drawable.am_sel, connect},
                {R.id.btnFm, R.drawable.fm, R.drawable.fm_sel, problem},
                {R.id.btnCallOn, R.drawable.call_on, R.drawable.call_on_sel, problem},
                {R.id.btnCallOf, R.drawable.call_off, R.drawable.call_of_sel, connect},
        };
        for (Object[] button : buttons) {
            View view = activity.findViewById((int) button[0]);
            // Clearing toasts first means a toast left over from the previous button cannot
            // satisfy this button's check.
            ShadowToast.reset();
            // On ACTION_DOWN the button must already show its pressed image and its toast, before
            // any release.
            touch(view, MotionEvent.ACTION_DOWN);
            assertEquals(button[2], background(view));
            assertEquals(button[3], ShadowToast.getTextOfLatestToast());
            // ACTION_UP must restore the normal drawable, so a button that stayed highlighted
            // would fail here.
            touch(view, MotionEvent.ACTION_UP);
            assertEquals(button[1], background(view));
        }
    }

    @Test
    public void pauseReconnectsForTenSeconds() {
        CarRemoteActivity activity = open();
        // performClick fires the click listener without the touch events, so no press toast is
        // expected. open did not idle, so the newest dialog is the one the click opened.
        activity.findViewById(R.id.btnPause).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("ReConnecting. Please wait...", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Clearing toasts here means only a toast from the 10-second reconnect wait can pass the
        // final check.
        ShadowToast.reset();

        // The reconnect delay is 10 seconds, shorter than the 15-second startup wait, which is
        // still pending, so the toast seen here comes from the reconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(dialog.isShowing());
        assertEquals("Connected successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyWhileConnectingOrReconnectingEndsTheWait() {
        // The controller is kept, not just the activity, so the test can call destroy while a wait
        // is still pending.
        ActivityController<CarRemoteActivity> controller = Robolectric.buildActivity(CarRemoteActivity.class).setup();
        ProgressDialog connecting = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Destroying right after setup, well before 15 seconds, must close the connecting dialog
        // at once.
        controller.destroy();
        assertFalse(connecting.isShowing());

        controller = Robolectric.buildActivity(CarRemoteActivity.class).setup();
        // Letting the first 15-second wait finish means only the reconnect wait is pending when
        // pause is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        controller.get().findViewById(R.id.btnPause).performClick();
        ProgressDialog reconnecting = (ProgressDialog) ShadowDialog.getLatestDialog();
        controller.destroy();
        assertFalse(reconnecting.isShowing());
        ShadowToast.reset();
        // Advancing 15 seconds, past both delays, must show no toast, so nothing posted before
        // destroy may still report a connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backAsksBeforeExitNoStaysYesFinishes() {
        CarRemoteActivity activity = open();
        // onBackPressed is called directly and should open a confirmation dialog instead of
        // leaving.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read from the standard android.R.id.message view inside the AlertDialog.
        assertEquals("Connection will be lost if you exit.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button must close the dialog and keep the activity open; idle lets the
        // click's follow-up work run before the checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button, the activity must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
