package com.syterix.fitmama.core;

import android.app.AlertDialog;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionResponseEvent;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionWarningEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingResponseEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingWarningEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityWarningTest {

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
    public void warningsShowPopupsWhoseOkAnswers() {
        Bus bus = mainView(start()).presenter.getBus();
        bus.register(this);

        bus.post(new UnavailableInternetConnectionWarningEvent(true));
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        answer(AlertDialog.BUTTON_POSITIVE);

        bus.post(new UnavailableWiFiStreamingWarningEvent());
        idle();
        answer(AlertDialog.BUTTON_POSITIVE);

        assertEquals(2, responses.size());
        assertTrue(responses.get(0) instanceof UnavailableInternetConnectionResponseEvent);
        assertTrue(responses.get(1) instanceof UnavailableWiFiStreamingResponseEvent);
    }
}
