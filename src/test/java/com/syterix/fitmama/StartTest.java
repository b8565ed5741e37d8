package com.syterix.fitmama;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.license.LicenseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallOpensLicense() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View screen = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(screen instanceof LicenseView);
    }
}
