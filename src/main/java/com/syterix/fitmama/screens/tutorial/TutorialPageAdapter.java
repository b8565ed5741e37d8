/*
 * Supplies the tutorial ViewPager with five image pages in a fixed swipe order and tells the page
 * indicator which icon each dot shows. The view must call setCurrentIndex whenever the page
 * changes so that the selected dot moves.
 */
package com.syterix.fitmama.screens.tutorial;

import android.content.Context;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.ViewPagerAdapter;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the adapter for tutorial page's tutorial viewpager view.
 */
public class TutorialPageAdapter extends ViewPagerAdapter<TutorialPageScreen, TutorialPageView>
    implements IconPagerAdapter {
  /**
   * Starts at 0, so the first dot counts as selected before any page change.
   */
  private int mCurrentIndex;

  public TutorialPageAdapter(Context context) {
    super(context);
    final List<TutorialPageScreen> pages = new ArrayList<TutorialPageScreen>();
    pages.add(new TutorialPageScreen(R.drawable.tutorial_10));
    pages.add(new TutorialPageScreen(R.drawable.tutorial_12));
    pages.add(new TutorialPageScreen(R.drawable.tutorial_11));
    pages.add(new TutorialPageScreen(R.drawable.tutorial_13));
    pages.add(new TutorialPageScreen(R.drawable.tutorial_14));

    addScreens(pages);
  }

  /**
   * Stores the index that getIconResId compares against. The indicator redraws only after its own
   * notifyDataSetChanged, which TutorialView calls right after this.
   */
  public void setCurrentIndex(int currentIndex) {
    mCurrentIndex = currentIndex;
    notifyDataSetChanged();
  }

  @Override
  protected void bind(TutorialPageScreen screen, TutorialPageView view) {
    screen.bindView(view);
  }

  @Override
  public int getIconResId(int index) {
    // Example: with mCurrentIndex 2, index 2 gets the selected icon and indexes 0, 1, 3 and 4 get
    // the nonselected one.
    return (mCurrentIndex == index) ? R.drawable.tutorial_page_indicator_selected : R.drawable.tutorial_page_indicator_nonselected;
  }
}
