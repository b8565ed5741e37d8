/*
 * Starts the app, checks that its main view sits inside the debug drawer, then opens the drawer
 * and compares the app title and icon, and the build name, code, commit and build time shown
 * there, with fixed expected values.
 */
package com.syterix.fitmama;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.syterix.fitmama.core.MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugDrawerTest {

    @Test
    public void appRunsInsideTheDrawerWhichShowsTheBuild() {
        MainActivity activity = start();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        ViewParent parent = mainView(activity).getParent();
        // Walks up from the main view; the loop stops at the drawer or past the root, whose parent
        // is null, so assertSame fails when the drawer is no ancestor.
        while (parent != null && parent != drawer) {
            parent = parent.getParent();
        }
        assertSame(drawer, parent);

        drawer.openDrawer(Gravity.START);
        // Robolectric draws no frames: scroll the drawer as each frame would.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Sixty steps of 16 ms give about 960 ms of looper time, by which the opening has settled.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.application_title));
        ImageView icon = (ImageView) activity.findViewById(R.id.application_icon);
        assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("1.0", text(activity, R.id.debug_build_name));
        assertEquals("1", text(activity, R.id.debug_build_code));
        assertEquals("6339193", text(activity, R.id.debug_build_sha));
        // 2016-10-10T13:13Z, shown in local time
        assertEquals(new SimpleDateFormat("yyyy-MM-dd hh:mm a").format(new Date(1476105180000L)),
                text(activity, R.id.debug_build_date));
    }

    /**
     * Searches the activity's whole window, so the drawer's views are found through the activity
     * as well as the main view's.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
