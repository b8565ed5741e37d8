/*
 * Robolectric tests cover the Information screen, which shows a bundled HTML page in a WebView.
 * They check that the page is loaded from the assets, that the tutorial link works and Back
 * returns, and that Subscribe behaves right for signed-in users and for guests. They also check
 * the WebViewClient's rule for links: asset pages stay in the WebView, while other URLs are handed
 * to an outside activity. The link test calls shouldOverrideUrlLoading directly rather than
 * navigating.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.subscribe.SubscribeView;
import com.syterix.fitmama.screens.tutorial.TutorialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void infoPageTutorialLinkAndSubscribe() {
        serve();
        register("Eva", "info@example.com", "secret1");
        final MainActivity activity = startLoggedIn("info@example.com", "secret1");
        menu(activity, R.string.complete_screen_menu_info_text);
        View info = screen(activity);
        WebView page = info.findViewById(R.id.bhm_information_view_webview);
        // getLastLoadedUrl returns the URL Robolectric recorded for the WebView's load, which
        // proves which asset page the screen opened.
        assertEquals("file:///android_asset/info/info.htm", shadowOf(page).getLastLoadedUrl());

        click(info.findViewById(R.id.bhm_information_view_tutorial_reference_textview));
        assertTrue(screen(activity) instanceof TutorialView);
        activity.onBackPressed();
        idle();

        click(screen(activity).findViewById(R.id.bhm_information_view_subscribe_button));
        // Subscribe opens its screen asynchronously, so the test polls until the screen appears.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen(activity) instanceof SubscribeView;
            }
        });
    }

    @Test
    public void linksToOtherSitesOpenOutsideTheAppWhenAnAppCan() {
        serve();
        agreeLicense();
        MainActivity activity = start();
        menu(activity, R.string.complete_screen_menu_info_text);
        WebView page = screen(activity).findViewById(R.id.bhm_information_view_webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A return of false means the WebView loads the asset link itself.
        assertFalse(client.shouldOverrideUrlLoading(page, "file:///android_asset/info/more.htm"));

        // A return of true means the app took the link: it started an activity with the URL as
        // data, and the WebView stayed on info.htm.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.example.com/"));
        assertEquals("https://www.example.com/",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("file:///android_asset/info/info.htm", shadowOf(page).getLastLoadedUrl());

        // With checkActivities on, Robolectric throws when no activity matches an intent; the
        // client must still return true, so an unresolvable link does not escape as an error.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=none"));
    }

    @Test
    public void guestSubscribeGetsTheRegisterPopup() {
        serve();
        agreeLicense();
        MainActivity activity = start();
        menu(activity, R.string.complete_screen_menu_info_text);
        click(screen(activity).findViewById(R.id.bhm_information_view_subscribe_button));
        // A guest gets the authorization dialog, and its positive button leads to Login.
        answer(waitForDialog(R.id.title, "Authorization error"), AlertDialog.BUTTON_POSITIVE); // register now
        assertTrue(screen(activity) instanceof LoginView);
    }
}
