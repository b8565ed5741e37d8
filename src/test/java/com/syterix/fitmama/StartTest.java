package com.syterix.fitmama;

import android.app.AlertDialog;

import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.license.LicenseView;
import com.syterix.fitmama.screens.login.LoginView;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;
import com.syterix.fitmama.screens.tutorial.TutorialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallOpensLicenseAndBackGoesBack() {
        MainActivity activity = start();
        LicenseView license = screen(activity);
        click(license.findViewById(R.id.bhm_license_view_agree_button));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof TutorialView);

        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof LicenseView);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheAppFromLoginEndsItsScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(screen(controller.get()).findViewById(R.id.bhm_license_view_agree_button));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(screen(controller.get()) instanceof LoginView);
        controller.pause().stop().destroy();
        assertNull(((HappyApplication) controller.get().getApplication()).getActivity());
    }

    @Test
    public void agreedLicenseOpensSelectBodyArea() {
        agreeLicense();
        MainActivity activity = start();
        assertTrue(screen(activity) instanceof SelectBodyAreaView);
    }
}
