/*
 * Hosts the tutorial pager and wires it to controls in the action bar. onFinishInflate binds the
 * child views, attaches the presenter and sets an action bar config with a custom layout.
 * onAttachedToWindow then reads the page indicator and skip button from that custom view, creates
 * the adapter and sets the click handlers. Page changes pass through the indicator's listener,
 * which updates the adapter's selected dot and hides the back or next button at either end.
 */
package com.syterix.fitmama.screens.tutorial;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.dortero.arch.core.android.ActionBarOwner;
import com.viewpagerindicator.IconPageIndicator;

import javax.inject.Inject;

import mortar.Mortar;

/**
 * This class is the top-level view for tutorial page.
 */
public class TutorialView extends FrameLayout {
  @InjectView(R.id.bhm_tutorial_viewpager) ViewPager mViewPager;
  @InjectView(R.id.bhm_tutorial_last_page_button) View mLastPageButton;
  @InjectView(R.id.bhm_tutorial_next_page_button) View mNextPageButton;

  @Inject TutorialScreen.Presenter mPresenter;

  private TutorialPageAdapter mAdapter;
  private IconPageIndicator mPageIndicator;
  private View mSkipButton;

  /**
   * Registered on the indicator rather than on the pager, because setViewPager makes the indicator
   * the pager's listener, and the indicator forwards the events here.
   */
  private ViewPager.OnPageChangeListener mOnPageChangeListener =
      new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          // Copies the indicator's selected index into the adapter, then makes the indicator
          // redraw so its icons reflect the new selection.
          mAdapter.setCurrentIndex(mPageIndicator.getSelectedIndex());
          mPageIndicator.notifyDataSetChanged();
          changePage();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      };


  public TutorialView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so mPresenter is already set when onFinishInflate uses
    // it.
    Mortar.inject(context, this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The indicator and skip button live in the action bar custom view configured in
    // onFinishInflate, not in this view's layout. That configuration must therefore happen first.
    final View view = mPresenter.getActionBarOwner().getCustomView();
    mPageIndicator = (IconPageIndicator) view.findViewById(R.id.bhm_tutorial_viewpager_indicator);
    mSkipButton = view.findViewById(R.id.bhm_tutorial_skip_button);

    // Each attach creates a new adapter whose selected index starts at 0.
    mAdapter = new TutorialPageAdapter(getContext());
    mViewPager.setAdapter(mAdapter);

    mPageIndicator.setViewPager(mViewPager);
    mPageIndicator.setOnPageChangeListener(mOnPageChangeListener);

    mLastPageButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Goes through the indicator, which sets the pager item and fires the page listener. On
        // index 0 this button is hidden once changePage has run.
        mPageIndicator.setCurrentItem(mViewPager.getCurrentItem() - 1);
      }
    });

    mNextPageButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        mPageIndicator.setCurrentItem(mViewPager.getCurrentItem() + 1);
      }
    });

    mSkipButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.close();
      }
    });
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.inject(this);
    // takeView here is paired with dropView in onDetachedFromWindow.
    mPresenter.takeView(this);

    final String title =
        getContext().getResources().getString(R.string.tutorial_screen_actionbar_title_text);
    // The layout id passed here provides the custom view that onAttachedToWindow later searches
    // for the indicator and skip button.
    final ActionBarOwner.Config config = new ActionBarOwner.Config(
        true, true, true, R.layout.bhm_tutorial_actionbar_view_layout, title, null);
    mPresenter.getActionBarOwner().setConfig(config);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mPresenter.dropView(this);
  }

  private void changePage() {
    final int currentIndex = mViewPager.getCurrentItem();
    // Example with five pages: index 0 hides the back button, index 4 (count 5 minus 1) hides the
    // next button, and index 2 shows both.
    mLastPageButton.setVisibility((currentIndex == 0) ? GONE : VISIBLE);
    mNextPageButton.setVisibility((currentIndex == mAdapter.getCount() - 1) ? GONE : VISIBLE);
  }
}
