/*
 * End-to-end Robolectric tests of the workout screen, checking the app's state against time
 * advanced on the main looper. They cover playback of images and audio, the progress wheel and
 * page indicator, skip, reset and pause, and silent mode. They also cover a subscriber's speed
 * choice and ad container, the offline warning, and the details screen opened mid-workout. The
 * media provider set before each test adds a player to `heard` 100 ms after it starts playing, so
 * tests count the sounds started. Small helpers read the indicator page, the skip label and the
 * music-stream volume.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.details.DetailsScreen;
import com.syterix.fitmama.screens.workout.PlayButtonView;
import com.syterix.fitmama.screens.workout.ProgressTimerView;
import com.syterix.fitmama.screens.workout.SoundButtonView;
import com.syterix.fitmama.screens.workout.WorkoutIndicatorView;
import com.syterix.fitmama.screens.workout.WorkoutView;
import com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.view.HappySpinnerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    @After
    public void stopApp() {
        // Runs after every test, whether it passed or failed.
        stopAll();
    }

    /** The players heard: every data source the app sets is a 300 ms sound that notes its player once playing. */
    private final Set<MediaPlayer> heard = new HashSet<>();

    @Before
    public void registerMedia() {
        // Builds fresh media info for every data source, so each sound is 300 ms long and is
        // recorded on its own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(300, 0);
            // Being a set, `heard` counts a player only once, however often it plays.
            sound.scheduleEventAtOffset(100, (player, shadow) -> heard.add(player));
            return sound;
        });
    }

    private static void let(int seconds) {
        // Advances the main looper's clock by the given seconds and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int page(WorkoutView view) {
        // The indicator's current page is the index of the exercise being played.
        return ((WorkoutIndicatorView) view.findViewById(R.id.bhm_workout_screen_indicator)).getCurrentPage();
    }

    private static String skipText(WorkoutView view) {
        return ((TextView) view.findViewById(R.id.bhm_workout_skip_textview)).getText().toString();
    }

    private static int music() {
        // Silent mode works on the music stream, so this volume shows whether sound is muted.
        return ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Pays for 30 days on the stand-in server, as the Subscribe screen's payment does. */
    private static void subscribe(String email, String password) {
        Object token = call("/auth", "email=" + email + "&password=" + password, null).get("token");
        // The regtoken answer supplies the token and buf that the payment call echoes back, with
        // buf passed through CipherBufTools.
        Map<?, ?> request = call("/regtoken", null, null);
        call("/payment", "days=30&token=" + request.get("token") + "&buf="
                + CipherBufTools.decryptAndEncryptMessage((String) request.get("buf")), "Token " + token);
    }

    private WorkoutView openAsGuest(MainActivity activity) {
        // The same first five-minute upper-body workout that WorkoutCompleteTest plays.
        return openWorkout(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins, 0);
    }

    @Test
    public void playShowsImagesSaysLinesAndMovesWheelAndIndicator() {
        serve();
        agreeLicense();
        onWifi();
        WorkoutView view = openAsGuest(start());
        // This workout has four exercises, so the indicator has four pages.
        assertEquals(4, ((WorkoutIndicatorView) view.findViewById(R.id.bhm_workout_screen_indicator)).getCount());

        click(view.findViewById(R.id.bhm_workout_screen_play_button));
        // The screen stays on while the workout is playing.
        assertTrue(view.getKeepScreenOn());
        // The first sound plays during the intro, and the skip label says so.
        waitFor(() -> heard.size() == 1);
        assertEquals("Skip intro", skipText(view));
        let(3);
        ImageView image = view.findViewById(R.id.bhm_workout_screen_imageview);
        // The image is loaded asynchronously, so this polls until a drawable is set.
        waitFor(() -> image.getDrawable() != null);
        let(7);
        // After 10 s the second sound has started, and the label reads just "Skip".
        waitFor(() -> heard.size() == 2);
        assertEquals("Skip", skipText(view));
        assertEquals(0, page(view));
        // By this point the wheel has passed 150 while the indicator is still on the first page.
        assertTrue(((ProgressTimerView) view.findViewById(R.id.bhm_workout_screen_progressbar)).getProgress() > 150);
        let(8);
        // At 18 s the second exercise has begun.
        assertEquals(1, page(view));
    }

    @Test
    public void pauseSkipResetAndSilentMode() {
        serve();
        agreeLicense();
        onWifi();
        WorkoutView view = openAsGuest(start());
        PlayButtonView play = view.findViewById(R.id.bhm_workout_screen_play_button);
        ProgressTimerView wheel = view.findViewById(R.id.bhm_workout_screen_progressbar);
        click(play);
        waitFor(() -> heard.size() == 1);
        // A skip during the intro leaves the intro but stays on page 0.
        click(view.findViewById(R.id.bhm_workout_skip_button));
        assertEquals("Skip", skipText(view));
        assertEquals(0, page(view));
        // The next skip moves on to the next exercise.
        click(view.findViewById(R.id.bhm_workout_skip_button));
        assertEquals(1, page(view));
        // The first reset stays on the current exercise, and a second reset goes back one page.
        click(view.findViewById(R.id.bhm_workout_reset_button));
        assertEquals(1, page(view));
        click(view.findViewById(R.id.bhm_workout_reset_button));
        assertEquals(0, page(view));

        // Clicking play while playing pauses, and the screen may turn off again.
        click(play);
        assertTrue(play.isActive());
        assertFalse(view.getKeepScreenOn());
        int progress = wheel.getProgress();
        let(5);
        // While paused, 5 s pass without the wheel moving.
        assertEquals(progress, wheel.getProgress());
        // A skip while paused moves on one page and stays paused.
        click(view.findViewById(R.id.bhm_workout_skip_button));
        assertEquals(1, page(view));
        assertTrue(play.isActive());

        SoundButtonView sound = view.findViewById(R.id.bhm_workout_screen_sound_button);
        int volume = music();
        // Sound starts on with a non-zero music volume.
        assertTrue(sound.isActive() && volume > 0);
        click(sound);
        assertFalse(sound.isActive());
        // Silent mode sets the music stream to 0, and turning it off restores the volume saved
        // before.
        assertEquals(0, music());
        click(sound);
        assertEquals(volume, music());
    }

    @Test
    public void subscriberOpensAPaidWorkoutAndPlaysItFast() {
        register("Sue", "subscriber@example.com", "secret1");
        subscribe("subscriber@example.com", "secret1");
        onWifi();
        WorkoutView view = openWorkout(startLoggedIn("subscriber@example.com", "secret1"),
                EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins, 1);
        HappySpinnerView speed = view.findViewById(R.id.bhm_workout_screen_speedspinnerview);
        // The speed spinner offers three choices, and no ad views are added for a subscriber.
        assertEquals(3, speed.getAdapter().getCount());
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.bhm_workout_admob_container)).getChildCount());
        speed.setSelection(2);
        // idle() lets the spinner deliver its selection, so the view's speed becomes FAST.
        idle();
        assertEquals(ESpeedTypes.FAST, view.getSpeedTypes());

        click(view.findViewById(R.id.bhm_workout_screen_play_button));
        let(17);
        // At fast speed the second exercise starts by 17 s; the normal-speed test checks this at
        // 18 s.
        assertEquals(1, page(view));
    }

    @Test
    public void warnsWhenTheNetworkIsDownAndHoldsTheSkip() {
        serve();
        agreeLicense();
        onWifi();
        MainActivity activity = start();
        ListView list = openWorkouts(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins);
        // The network drops after the list is open but before a workout is chosen, which brings up
        // the connection warning.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        choose(list, 0);
        String title = activity.getString(R.string.fiwi_connection_warning_title);
        AlertDialog warning = waitForDialog(R.id.bhm_warning_popup_title, title);
        // The positive answer goes on to the workout despite the warning.
        answer(warning, AlertDialog.BUTTON_POSITIVE);

        WorkoutView view = screen(activity);
        // Waits until the loading spinner hides before using the controls.
        waitFor(() -> view.findViewById(R.id.bhm_wait_screen_progressbar).getVisibility() == View.GONE);
        click(view.findViewById(R.id.bhm_workout_skip_button));
        // While offline, skip does not move on and shows a new warning dialog rather than the
        // first one.
        assertEquals(0, page(view));
        assertNotSame(warning, waitForDialog(R.id.bhm_warning_popup_title, title));
    }

    @Test
    public void detailsShowTheCurrentStepsInstructionsAndRightWrongTab() {
        serve();
        agreeLicense();
        onWifi();
        MainActivity activity = start();
        WorkoutView view = openAsGuest(activity);
        click(view.findViewById(R.id.bhm_workout_screen_play_button));
        // After 19 s of play the second exercise is under way.
        let(19);
        click(view.findViewById(R.id.bhm_workout_screen_details_button));
        ShadowWebView web = shadowOf((WebView) screen(activity).findViewById(R.id.bhm_details_screen_instructions_webview));
        // The instructions HTML starts with the phone style and names the current step, "Shoulder
        // rolls".
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith(DetailsScreen.Presenter.PHONE_STYLE));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>Shoulder rolls</h3>"));

        TabHost tabs = activity.getActionBar().getCustomView().findViewById(R.id.bhm_details_customview_actionbar_tabhost);
        // The second tab shows the right/wrong text and saves index 1 as the chosen details tab.
        click(tabs.getTabWidget().getChildTabViewAt(1));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Move slowly and breathe."));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt("SharedPreferenceStorageModule.detailstab", 0));
        // Going back rebuilds the workout screen on the same page without the loading spinner.
        activity.onBackPressed();
        idle();
        WorkoutView back = screen(activity);
        assertEquals(1, page(back));
        assertEquals(View.GONE, back.findViewById(R.id.bhm_wait_screen_progressbar).getVisibility());
        click(back.findViewById(R.id.bhm_workout_screen_play_button));
        // Resuming play sets the action bar title to the current step.
        assertEquals("Shoulder rolls", activity.getActionBar().getTitle());
        // 60 more seconds carry the workout to the complete screen.
        let(60);
        waitFor(() -> screen(activity) instanceof WorkoutCompleteView);
    }
}
