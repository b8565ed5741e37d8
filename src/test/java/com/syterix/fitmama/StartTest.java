/*
 * Checks that when the license is already marked agreed in preferences before launch, the app
 * skips the License screen and shows Select Body Area first.
 */
package com.syterix.fitmama;

import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreedLicenseOpensSelectBodyArea() {
        agreeLicense();
        MainActivity activity = start();
        assertTrue(screen(activity) instanceof SelectBodyAreaView);
    }
}
