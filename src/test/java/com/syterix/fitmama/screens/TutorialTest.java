/*
 * Walks the tutorial that follows the license agreement: its five-page pager, the next and
 * previous buttons, the action bar indicator that tracks the current page, and the skip button.
 * Both button clicks and direct setCurrentItem calls must move the indicator. The last page hides
 * the next button, and skip leads to Select Body Area.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;
import com.viewpagerindicator.IconPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void pagesMoveWithButtonsAndSwipesAndSkipLeaves() {
        MainActivity activity = start();
        // Agreeing and then accepting the following popup leads to the tutorial.
        agree(activity);
        answer(AlertDialog.BUTTON_POSITIVE);
        View tutorial = screen(activity);
        ViewPager pager = tutorial.findViewById(R.id.bhm_tutorial_viewpager);
        View bar = activity.getActionBar().getCustomView();
        IconPageIndicator indicator = bar.findViewById(R.id.bhm_tutorial_viewpager_indicator);
        // This is the button that steps back one page, as the check after clicking it shows.
        View previous = tutorial.findViewById(R.id.bhm_tutorial_last_page_button);
        assertEquals(5, pager.getAdapter().getCount());

        click(tutorial.findViewById(R.id.bhm_tutorial_next_page_button));
        click(tutorial.findViewById(R.id.bhm_tutorial_next_page_button));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, indicator.getSelectedIndex());
        click(previous);
        assertEquals(1, indicator.getSelectedIndex());

        // A direct setCurrentItem plays the part of a swipe, and idle lets the change reach the
        // indicator.
        pager.setCurrentItem(4);
        idle();
        assertEquals(4, indicator.getSelectedIndex());
        assertEquals(View.GONE, tutorial.findViewById(R.id.bhm_tutorial_next_page_button).getVisibility());

        // Skip sits in the action bar's custom view, not in the tutorial layout.
        click(bar.findViewById(R.id.bhm_tutorial_skip_button));
        assertTrue(screen(activity) instanceof SelectBodyAreaView);
    }
}
