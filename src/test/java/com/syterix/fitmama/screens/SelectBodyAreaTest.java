package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.LatestExercise;
import com.syterix.fitmama.data.db.datas.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SelectBodyAreaTest {

    private static long storedTimestamp() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getLong("SharedPreferenceStorageModule.timestamp", 0);
    }

    @Test
    public void contentDownloadShowsLatestExercisesUntilContinue() {
        serve();
        agreeLicense();
        start();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bhm_latest_exercises_popup_listview) != null);
        assertEquals(12, Workout.getCount(db()));
        assertEquals(8, Exercise.getCount(db()));
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bhm_latest_exercises_popup_listview);
        assertEquals(3, list.getAdapter().getCount());

        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> LatestExercise.getAll(db()).isEmpty());
        assertEquals(1730419200L, storedTimestamp());
    }
}
