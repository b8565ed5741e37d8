package com.dortero.arch.core.flow;

import android.os.Parcelable;
import android.util.SparseArray;

import mortar.Blueprint;

/**
 * A blueprint that keeps the view state of its screen while the screen is off the display.
 */
public interface StateBlueprint extends Blueprint {

    void setViewState(SparseArray<Parcelable> viewState);

}
