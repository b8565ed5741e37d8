/*
 * Checks the Select Body Area screen. The tests cover the first content download with its
 * latest-exercises popup, closing that popup by Continue or by Back, and how the chosen body area
 * and timer are stored and restored. Popups are found by scanning Robolectric's list of shown
 * dialogs. The app's choices are read from the default SharedPreferences under the
 * SharedPreferenceStorageModule keys. Each test starts the server, agrees to the license and
 * starts the app before it waits on dialogs or database rows, and stopAll runs after each test.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.LatestExercise;
import com.syterix.fitmama.data.db.datas.Workout;
import com.syterix.fitmama.screens.selectbodyarea.LatestExercisesPopupData;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;
import com.syterix.fitmama.screens.selectbodyarea.TimerImageView;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.utils.view.BodyAreaListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectBodyAreaTest {

    @After
    public void stopApp() {
        stopAll();
    }

    /**
     * The default preferences of the test application, the same store the screen writes its
     * choices and download timestamp into.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static AlertDialog latestExercisesPopup() {
        // Returns the first still-showing dialog that contains the latest-exercises list, or null.
        // That list's view id is what marks the popup.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.bhm_latest_exercises_popup_listview) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Counts every shown dialog with the week-greeting title without checking isShowing, so
     * dismissed greetings count too and a second showing would raise the count.
     */
    private static int weekPopupsShown() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += "Happy new day!".equals(text(dialog, R.id.bhm_warning_popup_title)) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void contentDownloadShowsLatestExercisesUntilContinue() {
        serve();
        agreeLicense();
        start();
        // The popup appears only once the download is done, so the test polls for it instead of
        // asserting at once.
        waitFor(() -> latestExercisesPopup() != null);
        AlertDialog popup = latestExercisesPopup();
        // The served content gives 12 workouts and 8 exercises, and 3 of them are listed as
        // latest.
        assertEquals(12, Workout.getCount(db()));
        assertEquals(8, Exercise.getCount(db()));
        ListView list = popup.findViewById(R.id.bhm_latest_exercises_popup_listview);
        assertEquals(3, list.getAdapter().getCount());

        // Continue must empty the latest-exercise table, which the wait relies on, and leave the
        // download's timestamp in preferences.
        answer(popup, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> LatestExercise.getAll(db()).isEmpty());
        assertEquals(1730419200L, prefs().getLong("SharedPreferenceStorageModule.timestamp", 0));
    }

    @Test
    public void backClosesTheLatestExercisesPopupAsContinueDoesAndItsDataSurvivesAParcel() {
        serve();
        agreeLicense();
        start();
        waitFor(() -> latestExercisesPopup() != null);
        // Back on the popup must have the same effect as Continue: the latest-exercise table
        // empties.
        latestExercisesPopup().onBackPressed();
        waitFor(() -> LatestExercise.getAll(db()).isEmpty());

        // Round-trips the popup data through a Parcel. It writes, rewinds to position 0 so reading
        // starts at the first byte, then rebuilds through CREATOR.
        Parcel parcel = Parcel.obtain();
        new LatestExercisesPopupData(Collections.singletonList(new LatestExercise(1, 2, "Plank", "Hold")))
                .writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("Plank", LatestExercisesPopupData.CREATOR.createFromParcel(parcel).latestExercises.get(0).name);
    }

    @Test
    public void choicesAreStoredGetStartedListsTheirWorkoutsAndTheWeekPopupShowsOnce() {
        serve();
        agreeLicense();
        onWifi();
        // The timestamp is stored before start, as after an earlier download, and commit writes it
        // synchronously.
        prefs().edit().putLong("SharedPreferenceStorageModule.timestamp", 1730419200L).commit();
        MainActivity activity = start();
        assertEquals(1, weekPopupsShown());

        // Choosing LOWER with the ten-minute timer must store area value 4 and 600 seconds (10 ×
        // 60), and list the 2 lower-body ten-minute workouts in order.
        ListView list = openWorkouts(activity, EBodyAreaTypes.LOWER, R.id.bhm_area_view_timer10mins);
        assertEquals(4, prefs().getInt("SharedPreferenceStorageModule.bodyarea", 0));
        assertEquals(600, prefs().getInt("SharedPreferenceStorageModule.timeinterval", 0));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lower Body Ten Minutes", ((Workout) list.getAdapter().getItem(0)).name);
        assertEquals("Lower Body Ten Minute Burn", ((Workout) list.getAdapter().getItem(1)).name);

        // Back plus idle returns to Select Body Area, which must restore the area pager to LOWER
        // and show the ten-minute timer as active.
        activity.onBackPressed();
        idle();
        SelectBodyAreaView area = screen(activity);
        assertEquals(EBodyAreaTypes.LOWER,
                ((BodyAreaListView) area.findViewById(R.id.bhm_area_view_list_container)).getCurrentItem());
        assertTrue(((TimerImageView) area.findViewById(R.id.bhm_area_view_timer10mins)).isActiveState());
        // Coming back from the workout list must not show the greeting again, so the count stays
        // at 1.
        assertEquals(1, weekPopupsShown());
    }
}
