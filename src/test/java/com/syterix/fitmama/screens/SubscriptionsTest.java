/*
 * Checks the subscription flow for a signed-in user. The tests cover the Subscribe screen's price,
 * the three plans on Subscriptions, buying without and with payment, and that a stored subscribe
 * flag alone does not unlock paid workouts. PaidStore.set decides whether the store completes a
 * purchase, and the @After sets it back to unpaid so tests do not share it. The helpers chain:
 * loggedIn starts the server, registers and signs in; selectWorkout opens the five-minute list;
 * subscribe accepts the paid row's popup; subscriptions goes on to the plan list. serverEndTime
 * reads the outcome from the server over HTTP.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.billing.PaidStore;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;
import com.syterix.fitmama.screens.selectworkout.SelectWorkoutView;
import com.syterix.fitmama.screens.subscriptions.SubscribtionsView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @After
    public void unpaid() {
        PaidStore.set(false);
    }

    @Test
    public void subscribeShowsFirstPriceAndApplyOpensSubscriptions() {
        MainActivity activity = loggedIn("sub1@example.com");
        final View subscribe = subscribe(activity);
        final TextView price = (TextView) subscribe.findViewById(R.id.bhm_subscription_price);
        // The price arrives after the screen opens, so the test waits for non-empty text; it must
        // show the first plan.
        waitFor(() -> price.getText().length() > 0);
        assertEquals("$4.99 for 1 month", price.getText().toString());

        click(subscribe.findViewById(R.id.bhm_subscribe_screen_apply_button));
        assertTrue(screen(activity) instanceof SubscribtionsView);
    }

    @Test
    public void buyingIsUnpaidUntilTheStorePaysThenPaymentUnlocksPaidWorkouts() throws IOException {
        final MainActivity activity = loggedIn("sub2@example.com");
        ListView list = subscriptions(activity);
        String[][] rows = {{"1 month of all workouts", "$4.99"}, {"3 months of all workouts", "$11.99"},
                {"12 months of all workouts", "$39.99"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows[i][0], text(list.getChildAt(i), R.id.bhm_subscriptions_listview_item_description_text));
            assertEquals(rows[i][1], text(list.getChildAt(i), R.id.bhm_subscriptions_listview_item_price_text));
        }

        // Dialogs are counted before an unpaid buy. The same count afterwards means no popup
        // appeared; the screen must also stay on Subscriptions and the server end time stay 0.
        int dialogs = ShadowDialog.getShownDialogs().size();
        buy(list.getChildAt(1));
        assertTrue(screen(activity) instanceof SubscribtionsView);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, serverEndTime("sub2@example.com"));
        // Two backs leave Subscriptions and Subscribe. paidWorkoutLocked then reopens the workout
        // list if it is not already showing, and the paid row must still be locked.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        assertTrue(paidWorkoutLocked(activity));

        PaidStore.set(true);
        buy(subscriptions(activity).getChildAt(1));
        waitFor(() -> screen(activity) instanceof SelectBodyAreaView);
        assertEquals("You subscribe!", popupMessages());
        // The second plan is 3 months, so the end lies about 90 days ahead. Integer division by
        // 86400 seconds gives 89 once a few seconds have passed, e.g. 90 × 86400 − 5 seconds
        // divides to 89.
        long days = (serverEndTime("sub2@example.com") - System.currentTimeMillis() / 1000) / 86400;
        assertTrue(days == 89 || days == 90);
        assertFalse(paidWorkoutLocked(activity));
    }

    @Test
    public void noStartSettingDateOrStandInUnlocksPaidWorkoutsWithoutPayment() {
        loggedIn("sub3@example.com");
        // Sets the init_sp subscribe flag, a paying store and 400 days of clock movement, yet with
        // no purchase a fresh start must keep the paid row locked.
        RuntimeEnvironment.getApplication().getSharedPreferences("init_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_is_subscribe", true).commit();
        PaidStore.set(true);
        ShadowSystemClock.advanceBy(Duration.ofDays(400));
        assertTrue(paidWorkoutLocked(start()));
    }

    private static MainActivity loggedIn(String email) {
        serve();
        // serverEndTime signs in with the same "secret" password, so the two must stay equal.
        register("Ann", email, "secret");
        return startLoggedIn(email, "secret");
    }

    private static ListView subscriptions(MainActivity activity) {
        click(subscribe(activity).findViewById(R.id.bhm_subscribe_screen_apply_button));
        final ListView list = (ListView) screen(activity).findViewById(R.id.bhm_subscriptions_listview);
        // Waits until all three plan rows are laid out, because the tests read them by index.
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    /** Select Workout (five minutes), its paid workout's subscribe popup, Subscribe. */
    private static View subscribe(MainActivity activity) {
        ListView workouts = selectWorkout(activity);
        click(workouts.getChildAt(1).findViewById(R.id.bhm_select_workout_item_choice_button));
        // The newest dialog that is neither the content download's latest-exercises popup nor a warning.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scanning from the end reaches the newest dialog first. break stops after one answer, and
        // if nothing matches no dialog is answered and the current screen is returned as is.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.bhm_latest_exercises_popup_listview) == null
                    && d.findViewById(R.id.bhm_warning_popup_title) == null) {
                answer((AlertDialog) d, AlertDialog.BUTTON_POSITIVE);
                break;
            }
        }
        return screen(activity);
    }

    private static boolean paidWorkoutLocked(MainActivity activity) {
        View row = selectWorkout(activity).getChildAt(1);
        // Checks that the second row is the expected paid workout before reading its lock, so a
        // change in list order fails here instead of checking the wrong row.
        assertEquals("Waist Line Express Burn", text(row, R.id.bhm_select_workout_item_choice_button_textview));
        return row.findViewById(R.id.bhm_select_workout_item_choice_button_lockimageview).getVisibility() == View.VISIBLE;
    }

    private static ListView selectWorkout(MainActivity activity) {
        // Taps the five-minute timer and Get started only when the workout list is not already on
        // screen, so callers may be on either screen.
        if (!(screen(activity) instanceof SelectWorkoutView)) {
            click(screen(activity).findViewById(R.id.bhm_area_view_timer5mins));
            click(screen(activity).findViewById(R.id.bhm_area_view_getstarted_button));
        }
        final ListView list = (ListView) screen(activity).findViewById(R.id.bhm_select_workout_listiew);
        // Waits for an adapter and at least one laid-out row, since callers read rows with
        // getChildAt.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Taps Buy; the store answers by itself. */
    private static void buy(View row) {
        click(row.findViewById(R.id.bhm_subscriptions_listview_item_bye_button));
    }

    /** The messages of the popups shown so far. */
    private static String popupMessages() {
        // Joins, with no separator, the message text of every shown dialog that has the warning
        // content view, dismissed ones included. With a single such popup the result is exactly
        // its text.
        StringBuilder s = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = (TextView) d.findViewById(R.id.login_warning_popup_content_textview);
            if (t != null) s.append(t.getText());
        }
        return s.toString();
    }

    /** The account's subscription end time on the stand-in server (seconds). */
    private static long serverEndTime(String email) throws IOException {
        // Signs in with form fields, the email URL-encoded so characters such as '+' survive. It
        // then asks subscription_info with the Token header; end_time is cast through Number to
        // accept whichever numeric type the parsed map holds.
        Map<?, ?> token = call("/auth", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=secret", null);
        Map<?, ?> end = call("/subscription_info", null, "Token " + token.get("token"));
        return ((Number) end.get("end_time")).longValue();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
