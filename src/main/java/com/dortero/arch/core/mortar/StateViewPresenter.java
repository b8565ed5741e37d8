/*
 * Presenter that keeps a SparseArray of view state, given at construction, and can restore it into
 * the attached view. restoreViewState does nothing when no view is attached or the state is
 * missing or empty.
 */
package com.dortero.arch.core.mortar;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import javax.annotation.Nullable;

import mortar.ViewPresenter;

/**
 * A view presenter that holds the view state its screen saved, to restore it on demand.
 */
public class StateViewPresenter<V extends View> extends ViewPresenter<V> {

    /**
     * Fixed at construction; null when no state was given.
     */
    @Nullable
    private final SparseArray<Parcelable> mViewState;

    public StateViewPresenter(@Nullable SparseArray<Parcelable> viewState) {
        mViewState = viewState;
    }

    public boolean hasSavedViewState() {
        // An empty array counts as no saved state, so restore skips it.
        return mViewState != null && mViewState.size() > 0;
    }

    @Nullable
    public SparseArray<Parcelable> getViewState() {
        return mViewState;
    }

    public void restoreViewState() {
        V view = getView();
        if (view != null && hasSavedViewState()) {
            view.restoreHierarchyState(mViewState);
        }
    }

}
