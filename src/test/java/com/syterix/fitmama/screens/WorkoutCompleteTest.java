/*
 * Robolectric tests of what happens when a workout ends. Finishing a workout posts a report to the
 * server and updates counters in the default SharedPreferences. A report that fails to post is
 * kept in the database and sent at the next start. Counter values decide when the reward and
 * rating popups appear, and an offline guest can share a poster file or go to registration. Each
 * test launches the app through the statically imported screen helpers and drives it to the end
 * with `finish`, which plays the first five-minute upper-body workout for 75 s of looper time.
 * Some tests pass `finish` a hook that runs five seconds before the end.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.db.datas.Report;
import com.syterix.fitmama.screens.register.RegisterView;
import com.syterix.fitmama.screens.workout.WorkoutView;
import com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView;
import com.syterix.fitmama.types.EBodyAreaTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutCompleteTest {

    @After
    public void stopApp() {
        // Runs after every test, whether it passed or failed.
        stopAll();
    }

    @Before
    public void registerMedia() {
        // Every data source the app sets gets media info of 300 ms duration with no preparation
        // delay, so ShadowMediaPlayer can prepare and play each one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static SharedPreferences prefs() {
        // Tests read and seed this store under keys prefixed "SharedPreferenceStorageModule.", and
        // their values steer the popups tested below.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Plays the first five-minute upper-body workout (72 s of script) to its end. */
    private static WorkoutCompleteView finish(MainActivity activity) {
        // An empty hook, so nothing changes before the workout ends.
        return finish(activity, () -> { });
    }

    /** Plays the workout to its end; atTheEnd runs five seconds before it. */
    private static WorkoutCompleteView finish(MainActivity activity, Runnable atTheEnd) {
        // Index 0 is the first workout in the five-minute upper-body list, with no extra set-up
        // before play.
        WorkoutView view = openWorkout(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins, 0);
        // The script's time runs faster than the downloads: wait until its media are fetched (this file last).
        waitFor(() -> new File(activity.getDir("images", Context.MODE_PRIVATE), "triceps_dips_2.png").exists());
        // Starts the script, so the shadow looper has timed tasks to run.
        click(view.findViewById(R.id.bhm_workout_screen_play_button));
        // Runs 70 s of main-looper tasks, which is short of the script's 72 s, so the hook runs
        // while the workout is still playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        // Lets a test change conditions, such as taking the server or network down, before the
        // end-of-workout work happens.
        atTheEnd.run();
        // The 5 s added to the earlier 70 s gives 75 s, past the 72 s script.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The switch to the complete screen may take longer than the looper run, so this polls
        // until it appears.
        waitFor(() -> screen(activity) instanceof WorkoutCompleteView);
        return screen(activity);
    }

    /** How many of the account's reported workouts this week worked the upper body, as the server counts. */
    private static double upperBodyThisWeek(String email, String password) {
        // Logs in with a form-encoded body and no auth header to get the account's token.
        Object token = call("/auth", "email=" + email + "&password=" + password, null).get("token");
        // The token goes in a "Token ..." header, and the cast requires the upper-body count in
        // zones_distributions to arrive as a Double.
        return (Double) ((Map<?, ?>) call("/statistics/weekly", null, "Token " + token)
                .get("zones_distributions")).get("upper_body");
    }

    @Test
    public void finishingPostsTheReportAndCountsTheWorkout() {
        register("Ann", "finisher@example.com", "secret1");
        onWifi();
        MainActivity activity = startLoggedIn("finisher@example.com", "secret1");
        WorkoutCompleteView complete = finish(activity);
        // The report is posted asynchronously, so this polls until the server counts exactly one
        // upper-body workout.
        waitFor(() -> upperBodyThisWeek("finisher@example.com", "secret1") == 1);
        // The workouts-left-before-rating counter is expected to read 9 after one finished
        // workout.
        assertEquals(9, prefs().getInt("SharedPreferenceStorageModule.workoutcount", 0));
        // The completed-workout counter goes from its default 0 to 1.
        assertEquals(1, prefs().getInt("SharedPreferenceStorageModule.workout_complets", 0));
        // A logged-in user should not be offered registration, so the button ends up hidden.
        waitFor(() -> complete.findViewById(R.id.bhm_complete_screen_register_button).getVisibility() == View.GONE);
    }

    @Test
    public void aReportThatFailsToPostIsStoredAndSentAtTheNextStart() {
        register("Bob", "resender@example.com", "secret1");
        onWifi();
        MainActivity activity = startLoggedIn("resender@example.com", "secret1");
        try {
            // Taking the server down five seconds before the end makes the report post fail.
            finish(activity, () -> serverDown(true));
            // The failed report is kept as one row in the local database.
            waitFor(() -> Report.getCount(db()) == 1);
        } finally {
            // The finally block brings the server back even if the wait fails, so the checks below
            // and later tests can reach it.
            serverDown(false);
        }
        // The server has not counted the workout yet, because the report never arrived.
        assertEquals(0, upperBodyThisWeek("resender@example.com", "secret1"), 0);
        // Starting the app again sends the stored reports.
        start();
        // A report is deleted once it has been posted, so the count drops to 0.
        waitFor(() -> Report.getCount(db()) == 0);
        // The resent report now counts as this week's upper-body workout.
        assertEquals(1, upperBodyThisWeek("resender@example.com", "secret1"), 0);
    }

    /** A guest with the license agreed, this week's popup seen and no newer exercises to show. */
    private static MainActivity startGuest() {
        serve();
        agreeLicense();
        onWifi();
        Calendar calendar = Calendar.getInstance();
        // WEEK_OF_YEAR depends on the first day of the week, so the stored week is today's
        // Sunday-started week number.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // Both values are written with commit(), which writes synchronously, before start() so the
        // app reads them at launch.
        prefs().edit().putInt("SharedPreferenceStorageModule.clear_week", calendar.get(Calendar.WEEK_OF_YEAR))
                .putLong("SharedPreferenceStorageModule.timestamp", 1730419200L).commit();
        return start();
    }

    @Test
    public void theThirdWorkoutOfTheWeekEarnsTheFirstReward() {
        // Two completed workouts are seeded before launch, so the next finish makes three.
        prefs().edit().putInt("SharedPreferenceStorageModule.workout_complets", 2).commit();
        finish(startGuest());
        // Polls for the popup whose title view reads "Hooray!".
        AlertDialog reward = waitForDialog(R.id.login_warning_popup_title_textview, "Hooray!");
        ViewGroup stars = reward.findViewById(R.id.complete_popup_level_container);
        // The first reward level shows the first star full and the second star empty.
        assertEquals(R.drawable.ic_star_full, shadowOf(((ImageView) stars.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_empty, shadowOf(((ImageView) stars.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // The counter went from 2 to 3.
        assertEquals(3, prefs().getInt("SharedPreferenceStorageModule.workout_complets", 0));
    }

    /** Sets the count of workouts left before the rating prompt to one, finishes a workout and returns the prompt. */
    private static AlertDialog finishLastBeforeRating(MainActivity activity) {
        // With one workout left, the finish below brings the counter down and shows the prompt.
        prefs().edit().putInt("SharedPreferenceStorageModule.workoutcount", 1).commit();
        finish(activity);
        return waitForDialog(R.id.login_warning_popup_title_textview, "Rating the app");
    }

    @Test
    public void theRatingPromptAndItsThreeAnswers() {
        // Seeds a high completed count before launch, so the popups seen come from the rating
        // counter this test sets.
        prefs().edit().putInt("SharedPreferenceStorageModule.workout_complets", 20).commit();
        MainActivity activity = startGuest();
        // Neutral answer: the prompt will come back after 15 more workouts.
        answer(finishLastBeforeRating(activity), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(15, prefs().getInt("SharedPreferenceStorageModule.workoutcount", 0));

        // The home item leaves the complete screen, and idle() runs the navigation before the next
        // workout is opened.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        // Negative answer: the prompt will come back after 50 more workouts.
        answer(finishLastBeforeRating(activity), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(50, prefs().getInt("SharedPreferenceStorageModule.workoutcount", 0));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        // Positive answer: the feedback flag is set and the store page for the app's package is
        // opened.
        answer(finishLastBeforeRating(activity), AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("SharedPreferenceStorageModule.feedback", false));
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.syterix.fitmama", rate.getDataString());
    }

    @Test
    public void offlineAGuestSharesTheLastPosterWithAnInstalledAppOrRegisters() throws IOException {
        MainActivity activity = startGuest();
        // Installs a package named for the Twitter app, so the share popup has exactly one
        // installed app to offer.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        twitter.applicationInfo = new ApplicationInfo();
        twitter.applicationInfo.packageName = twitter.packageName;
        shadowOf(activity.getPackageManager()).installPackage(twitter);
        // An empty poster file in the external cache, which the share intent is expected to
        // attach.
        File poster = new File(activity.getExternalCacheDir(), "complete.png");
        new FileOutputStream(poster).close();

        // Dropping the active network five seconds before the end makes the complete screen run
        // offline.
        WorkoutCompleteView complete = finish(activity, () -> shadowOf((ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null));
        // Offline, the complete screen shows the bundled logo drawable.
        assertEquals(R.drawable.complete_screen_logo, shadowOf(((ImageView) complete
                .findViewById(R.id.bhm_complete_screen_image)).getDrawable()).getCreatedFromResId());
        click(complete.findViewById(R.id.bhm_complete_screen_share_button));
        AlertDialog dialog = waitForDialog(R.id.bhm_social_popup_title, "Share...");
        ViewGroup apps = dialog.findViewById(R.id.bhm_social_popup_messagers);
        // Only installed apps are listed, which here is the one installed package.
        assertEquals(1, apps.getChildCount());
        click(apps.getChildAt(0));
        // Choosing an app closes the popup.
        assertFalse(dialog.isShowing());
        // The share intent may start later, so this polls for it before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.twitter.android", share.getPackage());
        // The attached stream is the file URI of the poster created above.
        assertEquals(Uri.fromFile(poster), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A guest's register button opens the registration screen.
        click(complete.findViewById(R.id.bhm_complete_screen_register_button));
        assertTrue(screen(activity) instanceof RegisterView);
    }
}
