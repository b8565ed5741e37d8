/*
 * Defines the tutorial screen for Flow and Mortar. It names its scope after the class, supplies a
 * Dagger module carrying the saved view state, and holds a singleton presenter that TutorialView
 * receives by injection. Closing the tutorial moves Flow to SelectBodyAreaScreen through
 * replaceTo.
 */
package com.syterix.fitmama.screens.tutorial;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is flow's screen for tutorial top-level view.
 */
@Layout(com.syterix.fitmama.R.layout.bhm_tutorial_view_layout)
public class TutorialScreen extends AppScreen {

  @Override
  public String getMortarScopeName() {
    // Uses the simple class name, so every TutorialScreen instance maps to the same scope name.
    return getClass().getSimpleName();
  }

  @Override
  public Object getDaggerModule() {
    // Builds a new module on each call, holding whatever getViewState returns at that moment, null
    // included.
    return new Module(getViewState());
  }

  /**
   * complete = false because Flow, ActionBarOwner and RestClient come from MainModule, which this
   * module is added to.
   */
  @dagger.Module(addsTo = MainModule.class,
      injects = TutorialView.class,
      complete = false,
      library = true
  )
  public static class Module {
    private SparseArray<Parcelable> mViewState;

    public Module(@Nullable SparseArray<Parcelable> viewState) {
      mViewState = viewState;
    }

    /**
     * Singleton within this screen's graph, so every injection receives the one array captured in
     * the constructor.
     */
    @Provides
    @Singleton
    SparseArray<Parcelable> provideViewState() { return mViewState; }
  }

  @Singleton
  public static final class Presenter extends MainPresenter<TutorialView> {

    @Inject
    protected Presenter(SparseArray<Parcelable> viewState, Flow flow,
                        ActionBarOwner actionBarOwner, RestClient restClient) {
      super(viewState, flow, actionBarOwner, restClient);
    }

    public void close() {
      getFlow().replaceTo(new SelectBodyAreaScreen());
    }
  }
}
