/*
 * Checks the Select Workout list for a guest and for a signed-in user without a subscription. The
 * checks cover row names, which rows show a lock, the image strip, and where tapping a locked row
 * leads. The three small helpers each read one view out of a list row. Each test reaches the list
 * through openWorkouts after the app starts on Wi-Fi.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.subscribe.SubscribeView;
import com.syterix.fitmama.types.EBodyAreaTypes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectWorkoutTest {

    @After
    public void stopApp() {
        stopAll();
    }

    /**
     * Reads the title text of a workout row.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.bhm_select_workout_item_choice_button_textview)).getText().toString();
    }

    /**
     * Returns the lock icon's visibility constant, so callers compare it with View.GONE or
     * View.VISIBLE.
     */
    private static int lock(View row) {
        return row.findViewById(R.id.bhm_select_workout_item_choice_button_lockimageview).getVisibility();
    }

    /**
     * An image item counts as shown once its ImageView has a drawable set.
     */
    private static boolean shown(View image) {
        return ((ImageView) image.findViewById(R.id.bhm_select_workout_image_item_imageview)).getDrawable() != null;
    }

    @Test
    public void guestSeesTheAreaWorkoutsWithImagesAndIsAskedToRegisterForAPaidOne() {
        serve();
        agreeLicense();
        onWifi();
        MainActivity activity = start();
        ListView list = openWorkouts(activity, EBodyAreaTypes.LOWER, R.id.bhm_area_view_timer5mins);
        assertEquals("Lower Body Quick Start", name(list.getChildAt(0)));
        // The first row is free, so its lock is GONE; the second is paid and shows the lock.
        assertEquals(View.GONE, lock(list.getChildAt(0)));
        assertEquals("Lower Body Express Burn", name(list.getChildAt(1)));
        assertEquals(View.VISIBLE, lock(list.getChildAt(1)));
        // The horizontal list's first child is the strip holding the image items. The images
        // arrive later, so the test polls until both items exist and both have drawables.
        ViewGroup strip = (ViewGroup) ((ViewGroup) list.getChildAt(0)
                .findViewById(R.id.bhm_select_workout_item_horizontallistview)).getChildAt(0);
        waitFor(() -> strip.getChildCount() == 2 && shown(strip.getChildAt(0)) && shown(strip.getChildAt(1)));

        choose(list, 1);
        // For a guest, the paid row's popup asks to register, and its positive button must lead to
        // the Login screen.
        answer(waitForDialog(R.id.title, "Register to unlock this workout"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof LoginView);
    }

    @Test
    public void signedInUserWithoutSubscriptionIsAskedToSubscribe() {
        // Registered but never subscribed, so the same paid row must lead to Subscribe instead of
        // Login.
        register("Ann", "unsubscribed@example.com", "secret1");
        onWifi();
        MainActivity activity = startLoggedIn("unsubscribed@example.com", "secret1");
        ListView list = openWorkouts(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins);
        assertEquals(View.VISIBLE, lock(list.getChildAt(1)));
        choose(list, 1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof SubscribeView);
    }
}
