package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.tutorial.TutorialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    private MainActivity openPopup() {
        MainActivity activity = start();
        View license = screen(activity);
        WebView webView = license.findViewById(R.id.bhm_license_view_webview);
        View agree = license.findViewById(R.id.bhm_license_view_agree_button);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("file:///android_asset/license/eula.htm", shadow.getLastLoadedUrl());
        assertFalse(agree.isEnabled());
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertTrue(agree.isEnabled());
        click(agree);
        return activity;
    }

    private boolean agreed(MainActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("SharedPreferenceStorageModule.agreelicense", false);
    }

    @Test
    public void skipLeadsToTutorialAndStoresAgreement() {
        MainActivity activity = openPopup();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof TutorialView);
        assertTrue(agreed(activity));
    }

    @Test
    public void logInLeadsToLoginAndStoresAgreement() {
        MainActivity activity = openPopup();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(screen(activity) instanceof LoginView);
        assertTrue(agreed(activity));
    }
}
