/*
 * A runner that starts the manifest's launcher activity under Robolectric and prints the title and
 * each spinner on its screen. The activity class is found through the package manager and
 * Class.forName rather than by name in the code.
 */
package com.calralin.car.radio.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: `mvn -B test -Dtest=RunApp`. It opens the
 * manifest's launcher activity and prints what its screen shows. Surefire's default includes
 * leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is found through an ACTION_MAIN, CATEGORY_LAUNCHER intent limited
        // to this app's package.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
        // asSubclass makes sure the resolved class is an Activity before Robolectric builds it
        // with the launch intent.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // Idling runs the work posted during startup, so the spinners hold their adapters before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + info.name + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints only spinners. A spinner without an id would make
     * getResourceEntryName throw.
     */
    private static void print(View view) {
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": "
                    + spinner.getCount() + " items, showing " + spinner.getSelectedItem());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
