package com.syterix.fitmama.screens.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This class is the custom view which displays the drawable of tutorial page's viewpager.
 */
public class TutorialPageView extends ImageView {
  private TutorialPageScreen.TutorialPagePresenter mPresenter;

  public TutorialPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Must run before the view detaches, because onDetachedFromWindow dereferences mPresenter. The
   * view is taken before the image is set.
   */
  public void setPresenter(TutorialPageScreen.TutorialPagePresenter presenter) {
    mPresenter = presenter;
    mPresenter.takeView(this);
    setImageResource(mPresenter.getDrawableId());
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mPresenter.dropView(this);
  }
}
