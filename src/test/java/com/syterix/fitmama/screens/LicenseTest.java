/*
 * Robolectric tests cover the License page, which is the first screen on a new install. openPopup
 * checks that the bundled EULA is loaded and Agree starts disabled, then calls agree, which leaves
 * a dialog. The dialog's positive button leads to Tutorial and its negative button to Login, and
 * both choices must store the agreement flag in default shared preferences. The tests also check
 * that Back from Tutorial returns to License and a second Back finishes the activity, and that
 * leaving from Login clears the application's activity reference.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.license.LicenseView;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.tutorial.TutorialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    /** A new install opens License; Agree is enabled once the page has loaded. */
    private MainActivity openPopup() {
        MainActivity activity = start();
        View license = screen(activity);
        assertEquals("file:///android_asset/license/eula.htm",
                shadowOf((WebView) license.findViewById(R.id.bhm_license_view_webview)).getLastLoadedUrl());
        // Agree stays disabled until the page has loaded, so it must be off right after start.
        assertFalse(license.findViewById(R.id.bhm_license_view_agree_button).isEnabled());
        agree(activity);
        return activity;
    }

    private boolean agreed(MainActivity activity) {
        // This reads the preference key the app writes and gives false when the key was never
        // written.
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("SharedPreferenceStorageModule.agreelicense", false);
    }

    @Test
    public void skipLeadsToTutorialStoresAgreementAndBackGoesBack() {
        MainActivity activity = openPopup();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof TutorialView);
        assertTrue(agreed(activity));

        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof LicenseView);
        // The first Back only returns to License; the activity finishes on the next Back.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logInLeadsToLoginStoresAgreementAndLeavingEndsItsScreen() {
        MainActivity activity = openPopup();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(screen(activity) instanceof LoginView);
        assertTrue(agreed(activity));
        leave(activity);
        // getActivity returning null shows that the application dropped its reference once the
        // activity ended.
        assertNull(((HappyApplication) activity.getApplication()).getActivity());
    }
}
