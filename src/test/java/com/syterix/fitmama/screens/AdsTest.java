/*
 * Robolectric tests cover how the app shows ads, which depends on connectivity and on a stored
 * count of Select Body Area visits. The online test seeds the count and starts on Wi-Fi. After
 * returning from a workout list it expects one interstitial, counted through log lines under the
 * InterstitialAd tag, and an AdView banner in the workout screen. The offline test clears the
 * active network and expects drawable promo banners instead, each of which opens an ACTION_VIEW
 * intent when clicked.
 */
package com.syterix.fitmama.screens;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.workout.WorkoutView;
import com.syterix.fitmama.types.EBodyAreaTypes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void stopApp() {
        stopAll();
    }

    /** Sets how many times Select Body Area was shown before this start. */
    private static void visitsBefore(int count) {
        // This writes into the app's init_sp preferences under the key the app reads, before
        // start. commit is synchronous, so the value is stored by the time the first screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("init_sp", Context.MODE_PRIVATE).edit()
                .putInt("SELECT.BODY.COUNT.STARTS", count).commit();
    }

    private static int interstitialsShown() {
        // The count relies on the app logging one line under this tag for each interstitial it
        // shows.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static ViewGroup adContainer(WorkoutView view) {
        return view.findViewById(R.id.bhm_workout_admob_container);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void onlineEveryThirdVisitShowsTheInterstitialAndTheWorkoutABanner() {
        serve();
        agreeLicense();
        onWifi();
        // With one earlier visit, start is the second visit and coming back from the workout list
        // is the third, which is where the test expects the interstitial.
        visitsBefore(1);
        MainActivity activity = start();
        // No interstitial is expected on the second visit.
        assertEquals(0, interstitialsShown());
        openWorkouts(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins);
        activity.onBackPressed();
        idle();
        assertEquals(1, interstitialsShown());

        WorkoutView workout = openWorkout(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins, 0);
        assertTrue(adContainer(workout).getChildAt(0) instanceof AdView);
    }

    @Test
    public void offlineThePromoBannersOpenThePromoPage() {
        serve();
        agreeLicense();
        visitsBefore(5);
        // A null active network info makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();
        // The offline overlay is expected as the second child of the Select Body Area container,
        // with the banner image as the overlay's second child.
        ViewGroup overlay = (ViewGroup) ((ViewGroup) screen(activity)
                .findViewById(R.id.bhm_select_body_area_container)).getChildAt(1);
        ImageView banner = (ImageView) overlay.getChildAt(1);
        assertEquals(R.drawable.fullscreen_banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
        click(banner);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // After the click the container is back to one child, so the overlay was removed.
        assertEquals(1, ((ViewGroup) screen(activity).findViewById(R.id.bhm_select_body_area_container)).getChildCount());

        WorkoutView workout = openWorkout(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins, 0);
        // In the offline case the workout's ad slot holds an ImageView mini banner instead of an
        // AdView.
        ImageView mini = (ImageView) adContainer(workout).getChildAt(0);
        assertEquals(R.drawable.mini_banner_1, shadowOf(mini.getDrawable()).getCreatedFromResId());
        click(mini);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }
}
