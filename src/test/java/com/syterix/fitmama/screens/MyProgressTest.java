/*
 * Robolectric tests cover the My Progress screen. It shows how many workouts a user finished in a
 * chosen period, the share per body area, up to three stars, the subscription state and a Share
 * popup. The tests set up data on the server directly: a separate RestService signs the user in,
 * posts workout reports with finish times some days back and buys a subscription. The app is then
 * started signed in and the screen is read back. The helpers wait on text that fills
 * asynchronously, and guests get a register popup instead of the screen.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.myprogress.MyProgressBodyAreaListView;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;
import com.syterix.fitmama.screens.subscribe.SubscribeView;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.utils.CipherBufTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import retrofit.RestAdapter;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyProgressTest {

    /**
     * This is the number of seconds in a day, because report works in Unix seconds rather than
     * milliseconds.
     */
    private static final long DAY = 86400;

    /**
     * The client is built for each test instance, so serve() runs before every test and this
     * client reaches the server the app uses.
     */
    private final RestService rest = new RestAdapter.Builder().setEndpoint(serve().baseUrl()).build()
            .create(RestService.class);

    private String signIn(String email) {
        register("Anna", email, "secret1");
        // The result is in the "Token <value>" form that the other REST calls take.
        return "Token " + rest.requestAuth(email, "secret1").toBlocking().first().getToken();
    }

    /** Posts a report of the workout finished the given number of days ago, as the app does. */
    private void report(String token, long workoutId, long daysAgo) {
        // The finish time is the current time in seconds minus whole days, so daysAgo 2 puts it
        // 172800 seconds back; the start is set 300 seconds earlier.
        long finish = System.currentTimeMillis() / 1000 - daysAgo * DAY;
        rest.postReport(token, workoutId, finish - 300, finish, "[]");
    }

    /** Opens My Progress from the menu and waits for the statistics to fill the title. */
    private ViewGroup openMyProgress(MainActivity activity) {
        menu(activity, R.string.complete_screen_menu_me_text);
        final ViewGroup view = screen(activity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The title stays empty until the statistics arrive, so any text means the load
                // has finished.
                return ((TextView) view.findViewById(R.id.bhm_myprogress_screen_title_textview)).length() > 0;
            }
        });
        return view;
    }

    /**
     * The period spinner sits in the action bar's custom view; after a selection the statistics
     * reload asynchronously, so the test waits for the title expected for that period.
     */
    private static void choosePeriod(MainActivity activity, int position, final TextView title, final String expected) {
        ((Spinner) activity.getActionBar().getCustomView().findViewById(R.id.bhm_myprogress_screen_period_speenner))
                .setSelection(position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().toString().equals(expected);
            }
        });
    }

    /** "percent text / count text" of each body area, upper to lower. */
    private static String areas(ViewGroup view) {
        // The list gives each area's row by type, and the rows are read upper, middle, lower so
        // the string order is fixed.
        MyProgressBodyAreaListView list = view.findViewById(R.id.bhm_area_view_list_container);
        StringBuilder s = new StringBuilder();
        for (EBodyAreaTypes area : new EBodyAreaTypes[]{EBodyAreaTypes.UPPER, EBodyAreaTypes.MIDDLE, EBodyAreaTypes.LOWER}) {
            s.append(((TextView) list.getView(area).findViewById(R.id.bhm_body_area_item_view_textview)).getText())
                    .append(" / ")
                    .append(((TextView) list.getView(area).findViewById(R.id.bhm_body_area_item_subview_textview)).getText())
                    .append('\n');
        }
        return s.toString();
    }

    private static int fullStars(ViewGroup view) {
        ViewGroup stars = view.findViewById(R.id.bhm_myprogress_screen_level_container);
        int full = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            // A star counts as full when its image was created from ic_star_full; the row must
            // hold three stars in all.
            if (shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ic_star_full) {
                full++;
            }
        }
        assertEquals(3, stars.getChildCount());
        return full;
    }

    @Test
    public void statisticsOfEachPeriodSubscriptionDaysAndShare() {
        String token = signIn("progress@example.com");
        // The ids map to areas as the trailing comments say: ids 1 and 3 count as upper, 5 as
        // middle, and 9 and 11 as lower.
        report(token, 1, 0);   // upper body
        report(token, 3, 1);   // upper body
        report(token, 5, 2);   // waist line
        report(token, 9, 20);  // lower body, this month
        report(token, 11, 40); // lower body, earlier
        ResponseRegToken request = rest.requestRegToken().toBlocking().first();
        try {
            // Blocking on first makes the purchase finish before the app starts; afterwards only
            // the subscription as the server stores it is checked.
            rest.requestPaymentSubscription(token, 30, request.getToken(),
                    CipherBufTools.decryptAndEncryptMessage(request.getBuf())).toBlocking().first();
        } catch (RuntimeException paid) {
            // the server answers a JSON object where the app's call types a String
        }

        MainActivity activity = startLoggedIn("progress@example.com", "secret1");
        ViewGroup view = openMyProgress(activity);
        TextView title = view.findViewById(R.id.bhm_myprogress_screen_title_textview);
        // The default period holds only the reports from 0, 1 and 2 days ago: 2 of 3 upper gives
        // 66.7% and 1 of 3 middle gives 33.3%.
        assertEquals("You have completed 3 workouts!", title.getText().toString());
        assertEquals("Upper body: 66.7% / 2 workouts\nMiddle body: 33.3% / 1 workout\nLower body: 0.0% / 0 workout\n",
                areas(view));
        // Three workouts give one full star; twelve in the week give three, as the last test
        // shows.
        assertEquals(1, fullStars(view));
        final TextView subscribe = view.findViewById(R.id.bhm_myprogress_screen_subscribe_button);
        // The subscription state loads separately from the statistics, so the test waits for it.
        waitFor(() -> subscribe.getText().toString().startsWith("Subscribed"));
        // A 30-day subscription bought today reads 29 days left.
        assertEquals("Subscribed: 29 days left", subscribe.getText().toString());

        // Position 0 adds the report from 20 days ago: 4 workouts, so upper is 2/4 = 50.0%, and
        // middle and lower are 1/4 = 25.0% each.
        choosePeriod(activity, 0, title, "You have completed 4 workouts!");
        assertEquals("Upper body: 50.0% / 2 workouts\nMiddle body: 25.0% / 1 workout\nLower body: 25.0% / 1 workout\n",
                areas(view));
        // Position 2 also takes the report from 40 days back: 5 workouts, so upper and lower are
        // 2/5 = 40.0% and middle is 1/5 = 20.0%.
        choosePeriod(activity, 2, title, "You have completed 5 workouts!");
        assertEquals("Upper body: 40.0% / 2 workouts\nMiddle body: 20.0% / 1 workout\nLower body: 40.0% / 2 workouts\n",
                areas(view));

        // Installing this package makes it the first entry that the Share popup lists.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(activity.getPackageManager()).installPackage(twitter);
        click(view.findViewById(R.id.bhm_myprogress_screen_shareb_utton));
        ViewGroup apps = waitForDialog(R.id.bhm_social_popup_title, "Share...").findViewById(R.id.bhm_social_popup_messagers);
        click(apps.getChildAt(0));
        final Application application = RuntimeEnvironment.getApplication();
        // The share intent starts asynchronously; peek waits without consuming it, so
        // getNextStartedActivity can take it afterwards.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(application).peekNextStartedActivity() != null;
            }
        });
        Intent share = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The intent targets the installed package directly rather than a chooser.
        assertEquals("com.twitter.android", share.getPackage());
    }

    @Test
    public void guestGetsTheRegisterPopup() {
        serve();
        agreeLicense();
        MainActivity activity = start();
        menu(activity, R.string.complete_screen_menu_me_text);
        // In this popup the positive button keeps the user on Select Body Area, and the negative
        // button goes to Login.
        answer(waitForDialog(R.id.login_warning_popup_title_textview, "You Are Not Registered"),
                AlertDialog.BUTTON_POSITIVE); // later
        assertTrue(screen(activity) instanceof SelectBodyAreaView);

        menu(activity, R.string.complete_screen_menu_me_text);
        answer(waitForDialog(R.id.login_warning_popup_title_textview, "You Are Not Registered"),
                AlertDialog.BUTTON_NEGATIVE); // register now
        assertTrue(screen(activity) instanceof LoginView);
    }

    @Test
    public void userWithoutReportsOrSubscription() {
        // Only the account is needed here; no report or subscription is posted.
        signIn("noreports@example.com");
        MainActivity activity = startLoggedIn("noreports@example.com", "secret1");
        ViewGroup view = openMyProgress(activity);
        // With no reports the title uses the singular "0 workout", and each area shows 0.0%, so an
        // empty total is handled.
        assertEquals("You have completed 0 workout!",
                ((TextView) view.findViewById(R.id.bhm_myprogress_screen_title_textview)).getText().toString());
        assertEquals("Upper body: 0.0% / 0 workout\nMiddle body: 0.0% / 0 workout\nLower body: 0.0% / 0 workout\n",
                areas(view));
        assertEquals(0, fullStars(view));
        TextView subscribe = view.findViewById(R.id.bhm_myprogress_screen_subscribe_button);
        // Without a subscription the button reads Subscribe and opens the Subscribe screen.
        assertEquals("Subscribe", subscribe.getText().toString());
        click(subscribe);
        assertTrue(screen(activity) instanceof SubscribeView);
    }

    @Test
    public void twelveWorkoutsThisWeekGiveThreeStars() {
        String token = signIn("stars@example.com");
        // Twelve reports finished today, all with the same workout id.
        for (int i = 0; i < 12; i++) {
            report(token, 7, 0);
        }
        assertEquals(3, fullStars(openMyProgress(startLoggedIn("stars@example.com", "secret1"))));
    }
}
