package com.syterix.fitmama.screens.tutorial;

import com.syterix.fitmama.R;

import flow.Layout;

import mortar.ViewPresenter;

/**
 * This class is flow's screen for tutorial page's tutorial viewpager view.
 */
@Layout(R.layout.bhm_tutorial_page_view_layout)
public class TutorialPageScreen {
  private TutorialPagePresenter mPresenter;

  /**
   * drawableId is a drawable resource id. The presenter is created once per screen, so every view
   * bound to this screen shares it.
   */
  public TutorialPageScreen(int drawableId) {
    mPresenter = new TutorialPagePresenter(drawableId);
  }

  public void bindView(TutorialPageView view) {
    view.setPresenter(mPresenter);
  }

  /**
   * Holds only the drawable id, which the view reads when it is bound.
   */
  public static final class TutorialPagePresenter extends ViewPresenter<TutorialPageView> {
    /**
     * The res id of this pager's drawable.
     * */
    private final int mDrawableId;

    public TutorialPagePresenter(int drawableId) {
      mDrawableId = drawableId;
    }

    public int getDrawableId() {
      return mDrawableId;
    }
  }
}
