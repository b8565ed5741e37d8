/*
 * Robolectric tests check that each connectivity warning dialog, once its positive button is
 * pressed, posts one matching response event on the presenter's Otto bus. The test instance
 * registers itself on that bus and collects the events its two subscriber methods receive into one
 * list. Each test then asserts that the list holds exactly one event of the expected type. The
 * offline case turns the server off before starting and turns it back on in a finally block, so
 * the next test finds it up.
 */
package com.syterix.fitmama.core;

import android.app.AlertDialog;

import com.squareup.otto.Subscribe;
import com.syterix.fitmama.R;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionResponseEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingResponseEvent;
import com.syterix.fitmama.types.EBodyAreaTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityWarningTest {

    /**
     * Both subscribers add to this list in delivery order; JUnit builds a new instance for each
     * test method, so every test starts with it empty.
     */
    private final List<Object> responses = new ArrayList<>();

    @Subscribe
    public void internet(UnavailableInternetConnectionResponseEvent event) {
        responses.add(event);
    }

    @Subscribe
    public void wiFi(UnavailableWiFiStreamingResponseEvent event) {
        responses.add(event);
    }

    @Test
    public void anOfflineStartWarnsAndTheOkAnswers() {
        serverDown(true);
        try {
            // The window shows after the content download has had the time to fail.
            MainActivity activity = start(1000);
            // The test registers after start, so only events posted from here on reach the list;
            // the dialog is answered after this, so its event is caught.
            mainView(activity).presenter.getBus().register(this);
            String title = activity.getString(R.string.fiwi_connection_warning_title);
            answer(waitForDialog(R.id.bhm_warning_popup_title, title), AlertDialog.BUTTON_POSITIVE);
        } finally {
            serverDown(false);
            stopAll();
        }
        // These asserts run after the finally block, so the server is already back up and the app
        // stopped; exactly one event shows the OK answer posted once.
        assertEquals(1, responses.size());
        assertTrue(responses.get(0) instanceof UnavailableInternetConnectionResponseEvent);
    }

    @Test
    public void mediaOnMobileDataWithWiFiOnlyStreamingWarnAndTheOkAnswers() {
        serve();
        agreeLicense();
        MainActivity activity = start();
        mainView(activity).presenter.getBus().register(this);
        // Opening the first workout of the upper area's five-minute timer is the step expected to
        // raise the streaming warning.
        openWorkout(activity, EBodyAreaTypes.UPPER, R.id.bhm_area_view_timer5mins, 0);
        String title = activity.getString(R.string.fiwi_streaming_warning_title);
        answer(waitForDialog(R.id.bhm_warning_popup_title, title), AlertDialog.BUTTON_POSITIVE);
        stopAll();
        assertEquals(1, responses.size());
        assertTrue(responses.get(0) instanceof UnavailableWiFiStreamingResponseEvent);
    }
}
