/*
 * Checks the Settings screen for a signed-in user and for a guest, plus the terms page. The
 * switches and the speed spinner must write SharedPreferenceStorageModule keys. The email-updates
 * switch is also checked on the server through a Retrofit RestService built against the test
 * server. Log out must turn the screen to guest mode. Settings is reached through menu() from the
 * running activity, and the waits poll because server calls and popups finish after the click.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.settings.SettingsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import retrofit.RestAdapter;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsAreStoredAndLogOutTurnsToGuest() {
        serve();
        register("Bea", "settings@example.com", "secret1");
        final MainActivity activity = startLoggedIn("settings@example.com", "secret1");
        menu(activity, R.string.complete_screen_menu_settings_text);
        final SettingsView view = screen(activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Each switch flips its value. The getBoolean defaults are the opposite of the expected
        // values, so a key that was never written fails the check. The key spelled fiwistreaming
        // is read as it stands.
        click(view.findViewById(R.id.bhm_settings_silentmode_switcher));
        click(view.findViewById(R.id.bhm_settings_wifistreaming_switcher));
        ((Spinner) view.findViewById(R.id.bhm_settings_defaultspeed_spinner)).setSelection(2);
        // idle lets the spinner's selection callback run before preferences are read; the third
        // entry, index 2, must store 0.8.
        idle();
        assertTrue(prefs.getBoolean("SharedPreferenceStorageModule.silentmode", false));
        assertFalse(prefs.getBoolean("SharedPreferenceStorageModule.fiwistreaming", true));
        assertEquals(0.8f, prefs.getFloat("SharedPreferenceStorageModule.speeddefault", 0), 0);

        // A separate Retrofit client reads the account's send_emails flag straight from the
        // server, apart from anything the app keeps locally.
        final RestService rest = new RestAdapter.Builder().setEndpoint(serve().baseUrl()).build().create(RestService.class);
        // The auth token is sent with the "Token " prefix for the profile call.
        final String token = "Token " + rest.requestAuth("settings@example.com", "secret1").toBlocking().first().getToken();
        assertTrue(rest.requestProfileInfo(token).isSend_emails());
        click(view.findViewById(R.id.bhm_settings_emailupdate_switcher));
        assertFalse(prefs.getBoolean("SharedPreferenceStorageModule.emailupdates", true));
        // The local preference changes at once, but the server update lands later, so the test
        // polls the server until send_emails is false.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rest.requestProfileInfo(token).isSend_emails();
            }
        });

        // Rate app must start an activity whose data is the market URI for the app's package.
        click(view.findViewById(R.id.bhm_settings_rate_app_button));
        assertEquals("market://details?id=com.syterix.fitmama",
                shadowOf(activity).getNextStartedActivity().getDataString());

        final TextView logout = view.findViewById(R.id.bhm_settings_logout_textview);
        // The first tap asks to confirm. After the positive answer, the same text view must turn
        // into the log-in label, account editing must be disabled and the init_sp subscribe flag
        // must be false. The default true means a missing key fails.
        click(logout);
        answer(waitForDialog(R.id.login_warning_popup_content_textview, "Do you really want to log out?"),
                AlertDialog.BUTTON_POSITIVE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logout.getText().toString().equals(activity.getString(R.string.settings_screen_accountlogin_text));
            }
        });
        assertFalse(view.findViewById(R.id.bhm_settings_editaccout_textview).isEnabled());
        assertFalse(activity.getSharedPreferences("init_sp", 0).getBoolean("sp_is_subscribe", true));
        // On the guest label, the same text view now opens the Login screen.
        click(logout);
        assertTrue(screen(activity) instanceof LoginView);
    }

    @Test
    public void guestModeOffersLogInOnly() {
        serve();
        agreeLicense();
        MainActivity activity = start();
        menu(activity, R.string.complete_screen_menu_settings_text);
        final SettingsView view = screen(activity);
        // In guest mode the label reads Log In, and editing, password change and email updates are
        // all disabled. Contact us must answer with the not-registered popup.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) view.findViewById(R.id.bhm_settings_logout_textview)).getText().toString().equals("Log In");
            }
        });
        assertFalse(view.findViewById(R.id.bhm_settings_editaccout_textview).isEnabled());
        assertFalse(view.findViewById(R.id.bhm_settings_change_password_textview).isEnabled());
        Switch emailUpdates = view.findViewById(R.id.bhm_settings_emailupdate_switcher);
        assertFalse(emailUpdates.isChecked());
        assertFalse(emailUpdates.isEnabled());
        click(view.findViewById(R.id.bhm_settings_contactus_button));
        waitForDialog(R.id.login_warning_popup_title_textview, "You have not yet registered for FitMama");
    }

    @Test
    public void termsShowTheEula() {
        // No serve() call here; the terms page loads a file from the app's assets.
        agreeLicense();
        MainActivity activity = start();
        menu(activity, R.string.complete_screen_menu_settings_text);
        click(screen(activity).findViewById(R.id.bhm_settings_terms_textview));
        View terms = screen(activity);
        WebView page = terms.findViewById(R.id.bhm_terms_view_webview);
        ShadowWebView shadow = shadowOf(page);
        assertEquals("file:///android_asset/license/eula.htm", shadow.getLastLoadedUrl());
        // Robolectric's WebView does not run page loads, so the test calls onPageFinished on the
        // screen's own client to check that the progress bar is then hidden.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, terms.findViewById(R.id.bhm_terms_view_progressbar).getVisibility());
    }
}
