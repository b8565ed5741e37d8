/*
 * Base for app screens that keeps the view-state SparseArray passed in through the StateBlueprint
 * setter and exposes it to subclasses. It stays null until that setter runs.
 */
package com.syterix.fitmama.core;

import android.os.Parcelable;
import android.util.SparseArray;

import com.dortero.arch.core.flow.StateBlueprint;

import javax.annotation.Nullable;

public abstract class AppScreen implements StateBlueprint {

    @Nullable
    private SparseArray<Parcelable> viewState;

    @Override
    public void setViewState( SparseArray<Parcelable> viewState ) {
        this.viewState = viewState;
    }

    @Nullable
    protected SparseArray<Parcelable> getViewState() {
        return viewState;
    }

}
