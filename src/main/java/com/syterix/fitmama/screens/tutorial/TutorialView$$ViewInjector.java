/*
 * Looks up TutorialView's three child views by id in the inflated layout and assigns them to its
 * fields; reset clears them again.
 */
package com.syterix.fitmama.screens.tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class TutorialView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.tutorial.TutorialView target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so all three
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.bhm_tutorial_viewpager, "field 'mViewPager'");
    // The cast requires the viewpager id to be a ViewPager, while the two buttons are kept as
    // plain View.
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.bhm_tutorial_last_page_button, "field 'mLastPageButton'");
    target.mLastPageButton = view;
    view = finder.findRequiredView(source, R.id.bhm_tutorial_next_page_button, "field 'mNextPageButton'");
    target.mNextPageButton = view;
  }

  public static void reset(com.syterix.fitmama.screens.tutorial.TutorialView target) {
    target.mViewPager = null;
    target.mLastPageButton = null;
    target.mNextPageButton = null;
  }
}
